/*
 * Converts between strings and gzip bytes, using UTF-8 when the charset argument is null or blank.
 * compressToByte encodes and then gzips. uncompressToString gunzips and decodes. If the input is
 * not gzip, it decodes the raw bytes instead, so NetTool.postUrl can accept both compressed and
 * plain bodies.
 */
package cn.com.calnovan;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class MessageGZip {
   
	private static String encode="utf-8";

	public static byte[] compressToByte(String str, String encode1) {
		if (str == null || str.length() == 0) {
			return null;
		}
		if(encode1==null||"".equals(encode1.trim()))
			encode1=encode;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip;
		try {
			gzip = new GZIPOutputStream(out);
			gzip.write(str.getBytes(encode1));
			
			// close writes the remaining deflate output and the gzip trailer, so toByteArray must
			// come after it.
			gzip.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return out.toByteArray();
	}

	public static String uncompressToString(byte[] b, String encode1) {
		if (b == null || b.length == 0) {
			return null;
		}
		if(encode1==null||"".equals(encode1.trim()))
			encode1=encode;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayInputStream in = new ByteArrayInputStream(b);
		GZIPInputStream gunzip;
		String outStr = "";
		try {
			gunzip = new GZIPInputStream(in);
			byte[] buffer = new byte[256];
			int n;
			int size=0;
			// read returns -1 at end of data. Each 256-byte chunk is logged at error level, tagged
			// with its chunk counter.
			while ((n = gunzip.read(buffer)) >= 0) {
				out.write(buffer, 0, n);
				Log.e(size+"",new String(buffer,"utf-8")); 
				size++;
			}
			outStr = out.toString(encode1);
		} catch (IOException e) {
			// 不是gzip数据时按原始数据读取
			in.reset();
			try {
				byte[] buffer = new byte[256];
				int n;
				int size=0;
				while ((n = in.read(buffer)) >= 0) {
					out.write(buffer, 0, n);
					Log.e(size+"",new String(buffer,"utf-8"));
					size++;
				}
				outStr = out.toString(encode1);
			} catch (IOException e1) {

			}
		}
		try {
			out.close();
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// An empty string when both attempts fail. null only for null or empty input.
		return outStr;
	}
}
