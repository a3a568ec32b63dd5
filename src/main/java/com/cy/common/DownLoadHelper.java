/*
 * Downloads a file over HTTP into /sdcard/cyring/ on a background AsyncTask and hands a result
 * Bundle to a UiCallBack. load starts a fresh task, and doInBackground reads the url and file name
 * from the bundle and calls loadDataToLocal. That method opens the connection through
 * getHttpInputStream and copies the body to disk with inputStreamToOutputStream. onPostExecute
 * then passes the bundle to the callback. Bad arguments, no network and non-200 replies surface as
 * exceptions inside the task.
 */
package com.cy.common;

import android.accounts.NetworkErrorException;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.apache.http.HttpException;

public class DownLoadHelper {
	/**
	 * 请求成功的code
	 */
	public final static int SUCCEED_CODE = 200;
	/**
	 * 表示服务器没有响应
	 */
	public final static int TIMEOUT_CODE = 504;
	
	public final static String REQUEST_METHOD_POST = "POST";
	
	public final static String REQUEST_METHOD_GET = "GET";
	
	/**
	 * Keys of the Bundle given to load and returned to the callback: path is the url, ringname the
	 * file name and isok the outcome.
	 */
	public final String PATH_KEY = "path";
	public final String LOAD_IS_OK_KEY = "isok";
	public final String RINGNAME_KEY = "ringname";
	
	public final static String FILE_NAME = "cyring";
	public final static String RING_PATH =  "/cyring/";
	private Context context;
	private UiCallBack uiCallBack;
	
	
	/** An AsyncTask runs only once: each load takes a new one. */
	private AsyncTask<Bundle, Integer, Bundle> newAsyncTask() { return new AsyncTask<Bundle, Integer, Bundle> (){

		@Override
		protected Bundle doInBackground(Bundle... params) {
			Bundle bundle = null;
			// A null bundle yields an empty bundle with no isok key.
			if(params[0] == null){
				bundle = new Bundle();
				return bundle;
			}else{
				bundle = params[0];
			}
			final String ringName = bundle.getString(RINGNAME_KEY);
			String path = bundle.getString(PATH_KEY);
			boolean isOk=false;
			try {
				isOk = loadDataToLocal(context, path, ringName);
				if(isOk){
					bundle.putBoolean(LOAD_IS_OK_KEY, true);
				}else{
					bundle.putString(RINGNAME_KEY, ringName);
					bundle.putBoolean(LOAD_IS_OK_KEY, false);
				}
			} catch (NetworkErrorException e) {
				// On any of these exceptions isok stays unset, so the callback gets the input
				// bundle with no outcome key.
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (HttpException e) {
				e.printStackTrace();
			}
			return bundle;
		}
		@Override
		protected void onPostExecute(Bundle result) {
			// onPostExecute runs on the UI thread, so the callback may touch views.
			uiCallBack.doInUi(result);
			super.onPostExecute(result);
		}
	}; }
	
	public DownLoadHelper(Context c,UiCallBack uiCallBack){
		this.uiCallBack = uiCallBack;
		this.context = c;
	}
	/**
	 * 下载
	 * @param bundle
	 */
	public void load(Bundle bundle){
		newAsyncTask().execute(bundle);
	}
	
	public String loadData(Context context,String path) throws NetworkErrorException, IOException, HttpException{
		return loadData(context, path, REQUEST_METHOD_POST);
	}
	/**
	 * 打开连接，目前总是返回null
	 * @param path
	 * @param method
	 * @return
	 * @throws IOException path为空或不是http或method不是POST、GET
	 * @throws NetworkErrorException  网络问题
	 * @throws HttpException 
	 */
	public String loadData(Context context,String path,String method) throws IOException, NetworkErrorException, HttpException{
		String result = null;
		InputStream is = getHttpInputStream(context, path, method);
		if(is == null){
			throw new IOException("");
		}
		is.close();
		return result;
	}
	
	public boolean loadDataToLocal(Context context,String path,String ringName) throws NetworkErrorException, IOException, HttpException, FileNotFoundException{
		return loadDataToLocal(context, path, REQUEST_METHOD_POST, ringName);
	}
	/**
	 * 将连接的数据保存在 本地
	 * /sdcard/cyring/ringName
	 * @return
	 * @throws NetworkErrorException 
	 * @throws IOException 路径不是http或是方法不是POST或GET
	 * @throws HttpException 
	 * @throws FileNotFoundException 数据获得，但无法保存
	 */
	public boolean loadDataToLocal(Context context,String path,String method,String ringName) throws NetworkErrorException, IOException, HttpException, FileNotFoundException{
		InputStream is = getHttpInputStream(context, path, method);
		if(is == null){
			throw new IOException("");
		}
		// The open stream is closed before this failure, since no copy will take it over.
		if(ringName == null ||ringName.length()==0){
			is.close();
			throw new FileNotFoundException("");
		}
		File file = new File(getCachePath(ringName));
		OutputStream os = new FileOutputStream(file);
		os = new BufferedOutputStream(os);
		// inputStreamToOutputStream closes both streams, so nothing is left open after a normal
		// return.
		return inputStreamToOutputStream(is, os);
	}

	
	
	/**
	 *boolean 表示是否成功
	 */	
	public boolean inputStreamToOutputStream(InputStream is,OutputStream os){
		boolean result = false;
		
		// Copies in 1024-byte chunks until read returns -1. The result becomes true only when the
		// whole stream was written without an IOException.
		byte[] b=new byte[1024];
		int len=0;
		// If either stream is null, nothing is read or closed and false is returned.
		if(is != null&&os!=null){
			try {
				while(true){
					len=is.read(b);
					if(len==-1){
						break;
					}
					os.write(b, 0, len);
					
				}

					result=true;
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				try {
					os.flush();
					os.close();
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}
	
	public InputStream getHttpInputStream(Context context,String path,String method) throws IOException, NetworkErrorException, HttpException{

		// Any path starting with http passes, so https urls are accepted too.
		if(path == null ||!path.startsWith("http")){
			throw new IOException("");
		}
		if(method == null ||(!method.equals(REQUEST_METHOD_POST)&&!method.equals(REQUEST_METHOD_GET))){
			throw new IOException("");
		}
		ConnectivityManager connectivityManager= (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		if(activeNetworkInfo == null){
			throw new NetworkErrorException("");
		}
		if(!activeNetworkInfo.isAvailable()){
			throw new NetworkErrorException("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		}
		URL url = new URL(path);
		HttpURLConnection conn=(HttpURLConnection)url.openConnection();
		conn.setDoOutput(true);
		conn.setDoInput(true);
		conn.setRequestMethod(method);
		conn.setUseCaches(false);
		conn.setInstanceFollowRedirects(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		// Only the connect step has a 6 second limit; no read timeout is set.
		conn.setConnectTimeout(6*1000);
		conn.connect();
		//获得返回
		int code = conn.getResponseCode();
		// A 200 reply returns the body stream and a 504 becomes a SocketTimeoutException, which is
		// itself an IOException. Any other code becomes an HttpException carrying the response
		// message.
		if(code == SUCCEED_CODE){
			return conn.getInputStream();
		}else if(code == TIMEOUT_CODE){
			throw new SocketTimeoutException("");
		}
		throw new HttpException(conn.getResponseMessage());
	}
	
	public String getCachePath(String fileName){
		// Appends the name to the folder path, so "a.mp3" gives /sdcard/cyring/a.mp3.
		return getCachePath()+fileName;
	}
	
	@SuppressLint("SdCardPath")
	public String getCachePath(){
		String sd = "/sdcard";
		String path = sd+RING_PATH;
		File file = new File(path);
		// Creates the folder when it is missing, so the FileOutputStream in loadDataToLocal can
		// open its file.
		if(!file.exists()){
			file.mkdirs();
		}
		return path;
	}
	
	public interface UiCallBack{

		/**
		 * 下载完成后可以进行操作
		 */
		void doInUi(Bundle bundle);
	}
}
