/*
 * Turns smiley tags in text into image spans. loadSmileys parses the lc_smileys.xml asset with
 * SAX, and the inner handler fills both the returned list and this instance's map from tag to
 * Smiley. toSmileySpannable then scans text for tag-like sequences and looks each one up in that
 * map. Only loadSmileys fills the map, so it must run on the getInstance object before any text is
 * converted, or no spans are set.
 */
package com.zaltenex.edu.component.chat.model;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 表情处理工具类
 */
public class SmileysUtils
{
  private static SmileysUtils instance = null;
  
  /** 表情集合 **/
  private Map<String, Smiley> smileys = new HashMap();
  
  
  public static SmileysUtils getInstance()
  {
    if (instance == null)
    {
      instance = new SmileysUtils();
    }
    return instance;
  }
  
  /**
   * 检查字符中是否含有表情，如果有替换为SpannableString
   * @param context
   * @param s
   * @return
   * @throws Exception
   */
  public SpannableString toSmileySpannable(Context context, CharSequence s)
      throws Exception
  {
    SpannableString strBuilder = new SpannableString(s);
    
    // Flag 2 is Pattern.CASE_INSENSITIVE. The pattern matches "/{" followed by two or three
    // characters from the class. It takes three when they are available, so one scan catches tags
    // of both lengths.
    Pattern pattern = Pattern.compile("/\\{[a-z|A-Z|0-9]{2,3}", 2);
    
    setSmileySpans(context, strBuilder, pattern, 0);
    
    return strBuilder;
  }
  
  /**
   * 核心方法
   * @param context
   * @param spannable
   * @param pattern
   * @param searchStartIndex
   * @throws Exception
   */
  private void setSmileySpans(Context context, SpannableString spannable, Pattern pattern, int searchStartIndex)
      throws Exception
  {
    // Each call builds a fresh matcher that rescans from index 0. Matches before searchStartIndex
    // are skipped, so each level of recursion only handles text after the previous span.
    Matcher m = pattern.matcher(spannable);
    
    while (m.find())
    {
      String spanSmile = m.group();
      if (m.start() < searchStartIndex) {
        continue;
      }
      
      Smiley smiley = smileys.get(spanSmile);
      String fileName = smiley == null ? "" : smiley.getResFileName();
      if (TextUtils.isEmpty(fileName))
      {
        // A three-character match may be a two-character tag followed by an ordinary character.
        // For example, "/{abX" misses the map, is cut to "/{ab" and retried, and the span then
        // covers only those four characters.
        spanSmile = spanSmile.substring(0, spanSmile.length() - 1);
        
        smiley = smileys.get(spanSmile);
        fileName = smiley != null ? smiley.getResFileName() : "";
        if (TextUtils.isEmpty(fileName)) {
          continue;
        }
      }
      
      int resId = smiley.getResId();
      // Entries whose drawable id resolved to 0 are passed over, the same as unknown tags.
      if (resId != 0)
      {
        ImageSpan vImageSpan = new ImageSpan(context, resId);
        
        int imageSpanStart = m.start();
        int imageSpanEnd = imageSpanStart + spanSmile.length();
        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        spannable.setSpan(vImageSpan, imageSpanStart, imageSpanEnd, 17);
        
        // 剩余部分递归处理
        if (imageSpanEnd < spannable.length()) {
          // Recursing and then breaking takes the place of continuing this loop, so each placed
          // smiley adds one stack level. A character dropped from a trimmed tag is scanned again
          // from imageSpanEnd.
          setSmileySpans(context, spannable, pattern, imageSpanEnd);
        }
        break;
      }
    }
  }
  
  
  /**
   * 加载 lc_smileys.xml
   * @throws ParserConfigurationException
   * @throws SAXException
   * @throws IOException
   */
  public List<Smiley> loadSmileys(Context context)
      throws ParserConfigurationException, SAXException, IOException
  {
    // 加载 lc_smileys.xml文件
    InputStream smileysXmlStream = context.getAssets().open("lc_smileys.xml");
    SAXParserFactory factory = SAXParserFactory.newInstance();
    // Namespace awareness makes SAX fill localName, which the handler compares against "face".
    factory.setNamespaceAware(true);
    SAXParser parser = factory.newSAXParser();
    
    SmileysParseHandler handler = new SmileysParseHandler(context);
    parser.parse(smileysXmlStream, handler);
    
    return handler.getSmileys();
  }
  
  
  private class SmileysParseHandler
      extends DefaultHandler
  {
    private List<Smiley> smileys;
    private Smiley currentSmiley;
    private StringBuilder buffer;
    private Context context;
    
    private SmileysParseHandler(Context context)
    {
      this.context = context;
    }
    
    public List<Smiley> getSmileys()
    {
      return smileys;
    }
    
    public void characters(char[] ch, int start, int length)
        throws SAXException
    {
      super.characters(ch, start, length);
      buffer.append(ch, start, length);
    }
    
    public void endElement(String uri, String localName, String name)
        throws SAXException
    {
      super.endElement(uri, localName, name);
      if (localName.equals("face"))
      {
        // Each face is appended to the list in document order and is also keyed by its tag in the
        // outer map. A repeated tag replaces the earlier map entry but both stay in the list.
        // Loading again adds to the map without clearing it.
        smileys.add(currentSmiley);
        SmileysUtils.this.smileys.put(currentSmiley.getSmilTag(), currentSmiley);
      }
    }
    
    public void startDocument()
        throws SAXException
    {
      super.startDocument();
      this.smileys = new ArrayList();
      this.buffer = new StringBuilder();
    }
    
    public void startElement(String uri, String localName, String name, Attributes attributes)
        throws SAXException
    {
      super.startElement(uri, localName, name, attributes);
      if ("face".equals(localName))
      {
        this.currentSmiley = new Smiley();
        String fileName = attributes.getValue("file");
        // 按文件名获取资源Id
        Resources resources = this.context.getResources();
        
        // The part from the last dot onward is removed to get the drawable name, so "smile_01.png"
        // becomes "smile_01". getIdentifier returns 0 when no such drawable exists. A file name
        // without a dot makes substring throw.
        int id = resources.getIdentifier(
            fileName.substring(0, fileName.lastIndexOf(".")),
            "drawable",
            this.context.getPackageName());
        this.currentSmiley.setResId(id);
        this.currentSmiley.setResFileName(fileName);
        
        String vTag = attributes.getValue("tag");
        this.currentSmiley.setSmilTag(vTag);
      }
      this.buffer.setLength(0);
    }
  }
  
}
