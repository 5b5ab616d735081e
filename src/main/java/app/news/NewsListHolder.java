/*
 * Keeps three news lists in one lazily created instance, so different callers read and replace the
 * same lists through the getters and setters. Nothing here fills the lists; they start null until
 * a setter is called.
 */
package app.news;

import com.jalvirex.garlalin.pullDownView.PullDownView;

import java.util.ArrayList;

public class NewsListHolder {
     private ArrayList firstList, secondList, thirdList;

     private PullDownView pullDownView;

     public ArrayList getFirstList() {
         return firstList;
     }

     public void setFirstList(ArrayList firstList) {
         this.firstList = firstList;
     }

     public ArrayList getSecondList() {
         return secondList;
     }

     public void setSecondList(ArrayList secondList) {
         this.secondList = secondList;
     }

     public ArrayList getThirdList() {
         return thirdList;
     }

     public void setThirdList(ArrayList thirdList) {
         this.thirdList = thirdList;
     }

     /**
      * Private so getInstance is the only way to obtain the shared instance.
      */
     private NewsListHolder(){}

     private static NewsListHolder instance = null;

     /**
      * Creates the instance on the first call and returns that same object on every later call.
      */
     public static NewsListHolder getInstance() {
         if (instance == null) {
             instance = new NewsListHolder();
         }
         return instance;
     }
 }
