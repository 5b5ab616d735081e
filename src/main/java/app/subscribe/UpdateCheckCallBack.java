/*
 * Applies the update-check result to whichever screen started the check. It first dismisses that
 * screen's progress dialog, then for status 0 reads the version map stored under key 205038.
 * CheckUpdateActivity receives the fields and runs checkForUpdate, and MoreFragment does the same
 * with checkUpdate. MainActivity instead compares version numbers, saves the outcome to the
 * UPDATE_HISTORY preferences and then refreshes on its UI thread. Statuses 1 and 2 show prompts
 * through a DialogFrame, and any exception is only printed.
 */
package app.subscribe;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.garlalin.activitys.CheckUpdateActivity;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.fragments.MoreFragment;

import java.util.Map;

class UpdateCheckCallBack implements CallBack.MessageCallBack {

	final UpdateCheckCallBackFactory factory;

	UpdateCheckCallBack(UpdateCheckCallBackFactory factory) {
		this.factory = factory;
	}

	@Override
	public void handler(Context context, int status,
			Bundle bundle) {

		try {
			DialogFrame frame = new DialogFrame(context);
			if (context instanceof CheckUpdateActivity) {
				((CheckUpdateActivity) context).getProgressDialog()
						.dismiss();
			} else if (context instanceof MoreFragment) {
				((MoreFragment) context).getProgressDialog().dismiss();
			}

			switch (status) {
			case 0:
				// The task always sends this map, but it is empty when the check failed, and then
				// every get here returns null.
				Map<String, String> versionInfo = (Map<String, String>) bundle
						.getSerializable("205038");
				if (context instanceof CheckUpdateActivity) {
					((CheckUpdateActivity) context)
							.setDownloadUrl(versionInfo.get("link_url"));
					((CheckUpdateActivity) context)
							.setVersionCode(versionInfo.get("version_no"));
					((CheckUpdateActivity) context)
							.setVersionName(versionInfo.get("version_name"));

					((CheckUpdateActivity) context).setUpdateInfo(versionInfo
							.get("version_intro"));
					((CheckUpdateActivity) context).checkForUpdate();
				} else if (context instanceof MainActivity) {

					SharedPreferences shared = null;
					SharedPreferences.Editor infoUpdate = null;

					try {
						// For example, version_no "12" against an installed code of 11 sets the
						// new-update flag and stores the details, while "11" or lower stores only
						// false. A missing or non-numeric version_no throws NumberFormatException
						// before the editor exists, so nothing is committed and no refresh runs.
						int vCode = Integer.valueOf(versionInfo
								.get("version_no"));
						int cVCode = CheckUpdateActivity
								.getVersionCode(context);
						shared = context
								.getSharedPreferences("UPDATE_HISTORY",
										Activity.MODE_PRIVATE);
						infoUpdate = shared.edit();
						if (vCode > cVCode) {
							
							infoUpdate.putBoolean(
									"SETTING_HAVE_NEW_UPDATE",
									true);
							infoUpdate.putString("url",
									versionInfo.get("link_url"));
							infoUpdate.putString("vName",
									versionInfo.get("version_name"));
							infoUpdate.putString("vCode",
									versionInfo.get("version_no"));
							infoUpdate.putString("vInfo",
									versionInfo.get("version_intro"));
							infoUpdate.putString("vType",
									versionInfo.get("vType"));
							// is_point_visible is written only on the newer-version path and left
							// as it was otherwise.
							infoUpdate.putBoolean("is_point_visible", true);

						} else {
							infoUpdate.putBoolean(
									"SETTING_HAVE_NEW_UPDATE",
									false);
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
					} finally {
						// commit writes synchronously before the refresh is posted, so
						// refreshUpdateState reads the values just saved.
						if (infoUpdate != null) {
							infoUpdate.commit();
							MainActivity mainActivity = (MainActivity) context;
							mainActivity.runOnUiThread(new UpdateShowRunnable(this, mainActivity));

						}
					}
				} else if (context instanceof MoreFragment) {
					((MoreFragment) context).setDownloadUrl(versionInfo
							.get("link_url"));
					((MoreFragment) context)
							.setUpdateVersionCode(versionInfo.get("version_no"));
					((MoreFragment) context)
							.setUpdateTitle(versionInfo.get("version_name"));
					((MoreFragment) context)
							.setUpdateContent(versionInfo.get("version_intro"));
					((MoreFragment) context).checkUpdate();
				}
				break;
			case 1:
				// Status 1 shows the no-update prompt whatever error code the bundle carries.
				frame.prompt("没有版本更新");
				break;
			case 2:
				frame.prompt("网络不给力，请重试");
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
