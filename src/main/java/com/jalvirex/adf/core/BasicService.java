package com.jalvirex.adf.core;

import android.app.Service;

import java.util.ArrayList;
import java.util.Map;

/**
 * 服务基类。
 */
public abstract class BasicService extends Service {
  /** 集合竞价信息，由推送任务读写 */
  public ArrayList<Map<String, String>> auctionList = new ArrayList<Map<String, String>>();
}
