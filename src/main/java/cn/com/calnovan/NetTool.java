/*
 * Sends HTTP requests to the fixed endpoints held in its constants. postUrl posts a UTF-8 form
 * body, optionally through a fixed proxy, and asks for gzip. It passes the bytes of a 200 response
 * to MessageGZip.uncompressToString, which also accepts plain bodies. Failures come back as marker
 * strings rather than exceptions: "noNet" for a status other than 200 and "timeout" for any
 * exception. DownToText performs a GET and returns the body as UTF-8 text.
 */
package cn.com.calnovan;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnRouteParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class NetTool {
	public static final String serachcountUrl ="http://tracker.example/gps/serachcount.php";
	public static final String logoutUrl="http://tracker.example/gps/logout.php";
	public static final String logininsertUrl="http://tracker.example/gps/logininsert.php";
	public static final String fulllocationUrl="http://tracker.example/gps/fulllocation.php";
	public static final String postionupdateUrl="http://tracker.example/gps/postionupdate.php";
    /**
     * params must hold NameValuePair entries, as UrlEncodedFormEntity requires. The call blocks
     * with an 8 s connect timeout and a 10 s read timeout, so callers must stay off the main
     * thread and should compare the result against the markers.
     */
    public static String postUrl(List params,String postUrl,boolean isProxy)
    {
    	String strResult="";
    	// 建立HttpPost对象
        HttpPost httpRequest =new HttpPost(postUrl);
        
        //添加请求参数到请求对象
		try {
			httpRequest.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
			HttpClient httpClient = new DefaultHttpClient();
			//初始化代理．
			if(isProxy){
			HttpHost proxy = new HttpHost("192.168.28.38", 808);
			httpClient.getParams().setParameter(ConnRouteParams.DEFAULT_PROXY, proxy);
			}
			//设置连接超时和 Socket 超时
			HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 8000);
	        HttpConnectionParams.setSoTimeout(httpClient.getParams(), 10000); 
	        //添加接受 Gzip          
	        httpRequest.addHeader("Accept-Encoding","gzip");
	        HttpResponse httpResponse = httpClient.execute(httpRequest);
	       if(httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
	    	   strResult = MessageGZip.uncompressToString(EntityUtils.toByteArray(httpResponse.getEntity()), "utf-8");
	          
	        }else{
	         strResult="noNet";
	        }
		   
		}  catch(Exception e){
			e.printStackTrace();
			try {
				// Every exception gives this marker, including an unknown host or an encoding
				// failure, not only a timeout.
				return "timeout";
			} catch (Exception e1) {
				e.printStackTrace();
			}
		}
		return strResult;
    }
    public static String DownToText(String url) {
		// Cleans the URL the same way as Glob.DownToText but decodes UTF-8 and swallows
		// exceptions. An error therefore returns whatever lines were read before it, or an empty
		// string.
		String s = url.replace("\n", "").replace(" ", "");
		HttpClient httpClient = new DefaultHttpClient();
		// 建立HttpGet对象
		HttpUriRequest request = new HttpGet(s);

		String xmlString = "";
		try {
			HttpResponse response = httpClient.execute(request);
			HttpEntity entity = response.getEntity();
			InputStream inputStream = entity.getContent();
			BufferedReader in = new BufferedReader((new InputStreamReader(inputStream, "utf-8")));
			
			String temp = "";
			temp = in.readLine();
			while (temp != null) {
				xmlString += temp + "\n";
				temp = in.readLine();
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return xmlString;
	}
}
