package com.jalvirex.adf.tools;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;

/**
 * Reads the configuration XML into ConfigStore: each {@code <section id="...">} becomes one map of
 * its {@code <item key="...">value</item>} entries, keys upper-cased.
 */
public class ConfigParse {
  private XmlPullParser parser;

  public ConfigParse(InputStream stream) {
    try {
      parser = Xml.newPullParser();
      parser.setInput(stream, "UTF-8");
    } catch (Exception e) {
      throw new IllegalStateException("configuration not readable", e);
    }
  }

  public ConfigParse(XmlPullParser parser) {
    this.parser = parser;
  }

  public void parseConfig() {
    try {
      String section = null;
      HashMap<String, String> items = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          if ("section".equals(parser.getName())) {
            section = parser.getAttributeValue(null, "id");
            items = new HashMap<String, String>();
          } else if ("item".equals(parser.getName()) && items != null) {
            String key = parser.getAttributeValue(null, "key");
            items.put(key.toUpperCase(), parser.nextText().trim());
          }
        } else if (event == XmlPullParser.END_TAG && "section".equals(parser.getName()) && section != null) {
          ConfigStore.addConfig(section, items);
          section = null;
          items = null;
        }
      }
    } catch (Exception e) {
      throw new IllegalStateException("configuration not readable", e);
    }
  }
}
