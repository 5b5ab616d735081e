/*
 * Shows one live news item from the intent extras "content" and "time", passing the time through
 * LiveNewsFetcher.toHalfWidth. The user can share the item. The share button toggles a row of
 * platform buttons. Each platform button hides that row, builds share parameters from the shown
 * content and passes them with a platform key to MyShare.showShare. initViews must run before the
 * text is set, because it assigns the two TextViews used there. The return button closes the
 * screen.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.information.LiveNewsFetcher;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.androidshare.MyShare;
import cn.sharesdk.onekeyshare.androidshare.MyShareParameters;

import com.jalvirex.android.event.R;

/**
 * @description 直播资讯显示微博
 * 
 */
public class LiveInfoActivity extends Activity implements View.OnClickListener{

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.live_activity);
    initViews();
    bindShareClicks();
    contentView.setText(getIntent().getStringExtra("content"));
    timeView.setText(LiveNewsFetcher.toHalfWidth(getIntent().getStringExtra("time")));
  }
  private TextView contentView;
  private TextView timeView;
  
  

  public void initViews() {
      contentView = (TextView) findViewById(R.id.content);
      timeView = (TextView) findViewById(R.id.time);
      // ShareSDK is initialized here, before any share click can reach shareToPlatform.
      ShareSDK.initSDK(getApplicationContext());
  }
  public void bindShareClicks() {
      findViewById(R.id.qqzone).setOnClickListener(this);
      findViewById(R.id.qq).setOnClickListener(this);
      findViewById(R.id.tentcent).setOnClickListener(this);
      findViewById(R.id.sina).setOnClickListener(this);
      findViewById(R.id.wechat).setOnClickListener(this);
      findViewById(R.id.wechat_q).setOnClickListener(this);
      findViewById(R.id.share).setOnClickListener(this);
      findViewById(R.id.img_return).setOnClickListener(this);
  }
  @Override
  public void onClick(View v) {
      switch (v.getId()) {
      case R.id.img_return:// 返回
          this.finish();
          break;
      case R.id.share: {// 分享
              View shareLL = findViewById(R.id.share_ll);
              // A visible row is hidden; a GONE or INVISIBLE row is made visible.
              if (shareLL != null && shareLL.getVisibility() == View.VISIBLE) {
                  shareLL.setVisibility(View.GONE);
              } else {
                  shareLL.setVisibility(View.VISIBLE);
              }
          }
          break;
      case R.id.qqzone: {// qq空间
              // Each platform case only differs in the key string passed on to MyShare.
              shareToPlatform("QZone");
          }
          break;
      case R.id.wechat_q: {// 微信朋友圈
              shareToPlatform("WechatMoments");
          }
          break;
      case R.id.wechat: {// 微信
              shareToPlatform("Wechat");
          }
          break;
      case R.id.qq: {// qq
              shareToPlatform("QQ");
          }
          break;
      case R.id.sina: {// 新浪
              shareToPlatform("SinaWeibo");
          }
          break;
      case R.id.tentcent: {// 腾讯
              shareToPlatform("TencentWeibo");
          }
          break;
      default:
          break;
      }

  }
  /**
   * 直播资讯内容分享
   */
  public void shareToPlatform(String platform){
    // 隐藏分享栏
    View shareLLView =  findViewById(R.id.share_ll);
    // The row is hidden whichever platform was chosen.
    if(shareLLView != null)
      shareLLView.setVisibility(View.GONE);
    MyShareParameters parameters = new MyShareParameters();
    parameters.setClickUrl(MyShare.apkLinkUrl);// 登陆网址
    parameters.setNormalTitle("神牛快讯app直播资讯");// 大标题
    parameters.setComment("给您提供最新最快最好的股票咨询");// 小标题
    parameters.setImagePath("");
    parameters.setFullRead(true);
    parameters.setImageUrl(MyShare.logoLinkUrl); // Logo图
    
    // The app name from resources serves as both the original name and the site name shown in the
    // share.
    parameters.setOriName(getString(R.string.app_name));//原文完文首行
    parameters.setShareSiteName(parameters.getOriName());//官网旁显示
    parameters.setShareSiteUrl(MyShare.apkLinkUrl);
    // 在这里超过分享的标准字数的时候，截取掉内容将不必要的内容进行截取
    String mDigestText = this.contentView.getText().toString();
    int mTextLength = mDigestText.length();
    // Share text keeps at most the first 50 characters of the content: e.g. 120 characters are cut
    // to 50, while 30 stay whole.
    int mSharedTextSize = 50;

    mTextLength = mTextLength > mSharedTextSize ? mSharedTextSize
        : mTextLength;
    mDigestText = mDigestText.substring(0, mTextLength);

    StringBuffer sb = new StringBuffer();
    // The "...... " marker, download link and app name are appended even when nothing was cut.
    sb.append(mDigestText).append("...... ").append("更多详情请点击 ").append(
        MyShare.apkLinkUrl).append(" 下载登录").append(parameters.getOriName())
        .append("app");
    parameters.setShareText(sb.toString());
    parameters.setUrlTitle(MyShare.apkLinkUrl);
    parameters.setPlatForm(platform);// 分享的平台
    MyShare.showShare(this, parameters);// 直接分享
  }

}
