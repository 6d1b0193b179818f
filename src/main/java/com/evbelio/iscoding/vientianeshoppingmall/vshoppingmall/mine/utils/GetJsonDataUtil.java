/*
 * Reads a text file from the app's assets folder into one string, for callers such as JSON
 * parsers.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil
{

   public String getJson(Context context, String fileName)
   {

      StringBuilder stringBuilder = new StringBuilder();
      try
      {
         AssetManager assetManager = context.getAssets();
         // 从 assets 文件夹下的文件读取 JSON 数据
         try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                 assetManager.open(fileName))))
         {
            String line;
            // Lines are appended without their line breaks, so a multi-line file comes back as a
            // single line; JSON still parses, but plain-text words at line ends would run
            // together.
            while ((line = bf.readLine()) != null)
            {
               stringBuilder.append(line);
            }
         }
      } catch (IOException e)
      {
         // On a read failure the error is only printed, and whatever was read so far is returned,
         // so a missing file yields an empty string rather than an exception.
         e.printStackTrace();
      }
      return stringBuilder.toString();
   }
}
