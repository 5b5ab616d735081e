package com.jalvirex.garlalin.sn.service_broadcast;

import app.account.TimeManager;
import app.account.UserSession;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.tools.Utilities;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

/**
 * Timer task that asks the server (funcid 205033) for articles since the current time and collects
 * each row's id, title and publish date.
 */
class ArticlePollTask extends TimerTask {
    final PushService service;

    ArticlePollTask(PushService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // The start date comes from TimeManager, not directly from the device clock.
        String startDateString = Utilities.parseDateTimeToString(TimeManager.getInstance().getCurrentDate(), true);

        Parameter parameters=new Parameter();
        parameters.addParameter("funcid", "205033");
        parameters.addParameter("start_date", startDateString);

        UserSession.getInstance().addUserParameters(parameters);

        // Every exception is caught here. An exception escaping run() would cancel the Timer and
        // stop all later polls.
        try
        {
            HttpRequest request = new HttpRequest();
            byte[] rspByte = request.post(service.infoUrl, parameters);

            if (rspByte != null)
            {
                String mResponse = new String(rspByte,ConfigStore.getConfigValue(
                        "system",
                        "CHARSET"));

                DefaultResults rtnObj = new DefaultResults(mResponse);
                int errorCode = rtnObj.errorCode();
                if(errorCode == 0)
                {
                    // An empty result ends the run early.
                    if (rtnObj.size() == 0)
                        return;

                    ArrayList<Map<String, String>> articleList = new ArrayList<Map<String, String>>();

                    // do-while because the first row is current once the results are parsed;
                    // next() returns false after the last row.
                    do {
                        Map<String, String> map = new HashMap<String, String>();

                        map.put("article_id", rtnObj.getString("article_id"));
                        map.put("title", rtnObj.getString("title"));
                        map.put("publish_date", rtnObj.getString("publish_date"));

                        articleList.add(map);

                    } while (rtnObj.next());

                }
            }
        }
        catch (UnsupportedEncodingException e) {
        }
        catch(Exception ex) {

        }

    }

}
