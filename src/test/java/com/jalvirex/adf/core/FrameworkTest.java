package com.jalvirex.adf.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.tools.ConfigStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The task scheduler, the main-thread hand-off and the configuration, as CoreApplication wires them. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

  @Test
  public void taskReachesItsCallBackOnTheMainThreadWithTheStartedActivity() throws Exception {
    final BasicActivity activity = Robolectric.buildActivity(BasicActivity.class).setup().get();
    final Object[] seen = new Object[4];
    final CountDownLatch sent = new CountDownLatch(1);
    activity.startTask(new CallBack.SchedulerCallBack() {
      @Override
      public void handler(MessageAction action) {
        Bundle data = new Bundle();
        data.putString("from", Thread.currentThread().getName());
        action.transferAction(7, data, new CallBack.MessageCallBack() {
          @Override
          public void handler(Context context, int what, Bundle bundle) {
            seen[0] = context;
            seen[1] = what;
            seen[2] = bundle.getString("from");
            seen[3] = Looper.myLooper() == Looper.getMainLooper();
          }
        });
        sent.countDown();
      }
    });
    assertTrue(sent.await(5, TimeUnit.SECONDS));
    ShadowLooper.idleMainLooper();
    assertSame(activity, seen[0]);
    assertEquals(7, seen[1]);
    assertTrue(((String) seen[2]).startsWith("pool"));
    assertEquals(true, seen[3]);
  }

  @Test
  public void configurationIsLoadedAtStartAndTheUrlsPointAtThisMachine() {
    Robolectric.buildActivity(BasicActivity.class).setup();
    assertEquals("UTF-8", ConfigStore.getConfigValue("system", "CHARSET"));
    assertEquals("THREAD_MULTI", ConfigStore.getConfigValue("THREADPOOL", "MODE_TACTICS"));
    assertEquals(1, ConfigStore.getIntConfigValue("database", "VERSION"));
    assertEquals("", ConfigStore.getConfigValue("system", "NO_SUCH_KEY"));
    assertNotNull(ConfigStore.getInfoUrl());
    assertTrue(ConfigStore.getInfoUrlS().startsWith("http://127.0.0.1"));
  }
}
