/*
 * Stores and reads string values in one private SharedPreferences file named by PREFS_NAME. Each
 * call fetches the preferences from the given Context, and writes go through commit, which saves
 * synchronously before returning.
 */
package com.jalvirex.android.price.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvirex.adf.tools.Utilities;

public class PreferenceUtils
{
    public static final String PLAY_SOUND_KEY = "PLAY_SOUND";
    
    private static String PREFS_NAME = "preference";
    
             public static void putValue( Context context,String key,String value )
             {
                SharedPreferences settings = context.getSharedPreferences( PREFS_NAME, Context.MODE_PRIVATE );
                 SharedPreferences.Editor editor = settings.edit();
                 editor.putString(key,value);
                 editor.commit();
             }
         
             public static String getValue( Context context,String key )
             {
                 SharedPreferences settings = context.getSharedPreferences( PREFS_NAME, Context.MODE_PRIVATE );
                 // Returns null when the key has never been stored or has been cleared.
                 return settings.getString(key,null);
             }
         
            public static void clear(Context context,String name)
            {
               SharedPreferences settings = context.getSharedPreferences( PREFS_NAME, Context.MODE_PRIVATE );
               SharedPreferences.Editor editor = settings.edit();
               // When Utilities.isEmptyAsString reports the name empty, every stored key is
               // cleared; otherwise only the named key is. Putting a null string removes that key
               // when the edit is committed.
               if(Utilities.isEmptyAsString(name))
               {
                   for(String key:settings.getAll().keySet())
                   {
                      editor.putString(key,null);
                   }
               }
               else
               {
                  editor.putString(name,null);
               }
               editor.commit();
        }
}
