/*
 * Base activity logic that downloads icon pack zips into <external storage>/IPM/, unzips them, and
 * shows each pack's state as an on or off bar drawable at the bottom of its button. A download
 * runs Dwld, then startDownload, then DownloadFileAsync, which drives a progress dialog through
 * showDialog and onCreateDialog; mProgressDialog is shared between onCreateDialog and the task's
 * progress updates. Extract runs Decompress on a background task. chkdwd and chkext set icons
 * purely from whether a file exists.
 */
package melvibex.iconpack.manager;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class Download extends IconPackManagerActivity {
	
	/**
	 * location is the final file path; the task writes to location + ".part" first.
	 */
	void startDownload(String link,String location,Button btn) {
	    new DownloadFileAsync(location,btn).execute(link);
	}
	
	/**
	 * marker is a file name inside the folder dpath. For example "/IPM/Galaxy/" + ".galaxy" gives
	 * <root>/IPM/Galaxy/.galaxy, and the icon is on only if that file exists.
	 */
	public void chkext (String dpath, String marker, Button btn1) {
	    	
	    	// dpath is joined without a separator, so it must start and end with a slash.
	    	String root = Environment.getExternalStorageDirectory().toString();
	    	String filedata = root+dpath+marker;
	    	File Check = new File(filedata);
	    	if (Check.exists()) 
	    	{
	    	btn1.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.download_on_bar);
	    	}
	    	else
	    	{
	    	btn1.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.download_off_bar);
	    	}
		
	    }
	
	
	/**
	 * Id shared by showDialog in onPreExecute, dismissDialog in onPostExecute and the switch in
	 * onCreateDialog.
	 */
	public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
	/**
	 * Set by onCreateDialog and read by onProgressUpdate, so it is non-null only once the progress
	 * dialog has been created.
	 */
	private ProgressDialog mProgressDialog;
	
	/**
	 * mpath and dpath are relative to external storage. The marker check comes first, so an
	 * extracted pack is reported as such even if its zip is gone; only after that is the zip
	 * required. The button icon changes only on a successful unzip.
	 */
	public void Extract(String mpath,String dpath,String marker,Button btn) {
		
	    String root = Environment.getExternalStorageDirectory().toString();
	    String zipFile = root+mpath;
	    String unzipLocation = root+dpath;
	    File file = new File(zipFile);
	    File Check = new File(unzipLocation + marker);
	    	if (Check.exists()) 
	    	{
	    	displayToast("Pack already extracted!");
	    	}
	    	else
	    	{
		    	if (file.exists()){
		    		final Decompress d = new Decompress(zipFile, unzipLocation);
		    		// Unzips off the main thread; the toast and the icon follow once it is done.
		    		new AsyncTask<Void, Void, Boolean>() {
		    			@Override
		    			protected Boolean doInBackground(Void... unused) {
		    				return d.unzip();
		    			}
		    			@Override
		    			protected void onPostExecute(Boolean unzipped) {
		    				if (unzipped) {
		    					displayToast("Unzip to " + unzipLocation + " complete");
		    					btn.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.download_on_bar);
		    				} else {
		    					displayToast("Unzip failed, please download the Zip Pack again.");
		    				}
		    			}
		    		}.execute();
		    	}
		    	else
		    	{
		    		displayToast("Please download the Zip Pack first!");
		    	}
	    	}
	}
	
	/**
	 * Turns the icon on when <root>/IPM/mname exists and off otherwise; a leftover .part file does
	 * not count.
	 */
	public void chkdwd (String mname, Button btn1) {
    	
    	String root = Environment.getExternalStorageDirectory().toString();
    	String filepath = root+"/IPM/";
    	String filename = filepath+mname;
    	File sfile = new File(filename);
    	if (sfile.exists()) 
    	{
    	btn1.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.download_on_bar);
    	}
    	else
    	{
    	btn1.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.download_off_bar);
    	}
	
    }
	
	public void Dwld(String mname, String murl, Button btn) {
	
    	String root = Environment.getExternalStorageDirectory().toString();
    	String filepath = root+"/IPM/";
    	String filename = filepath+mname;
    	File folder = new File(filepath);
    	// Creates the IPM folder so the download has somewhere to write; this does nothing when
    	// the folder already exists.
    	folder.mkdirs();
    	File sfile = new File(filename);
    	// Only the final name is tested, so a stale .part file from a failed run does not block a
    	// new download, and the task overwrites it.
    	if (!sfile.exists()) 
    	{
    		startDownload(murl,filename,btn);
        	// The icon is switched on as soon as the task is started, before any bytes arrive, and
        	// back off if the download fails.
        	btn.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.download_on_bar);
    	}
    	else
    	{
    		displayToast("File already downloaded.");
    	}
	}
	
	/**
	 * The Activity caches the dialog for each id after the first showDialog, so later downloads
	 * reuse the same ProgressDialog and mProgressDialog.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
	    switch (id) {
	    case DIALOG_DOWNLOAD_PROGRESS:
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setMessage("Downloading file to /sdcard/IPM/");
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
		return mProgressDialog;
	    default:
		return null;
	    }
	}
	/**
	 * Writes the URL body to _location + ".part" and renames it to _location once complete, so a
	 * file at _location is always a whole download. The result is null, or the text of the
	 * exception that ended the download; then the part file is deleted, the user is told and _btn
	 * shows off.
	 */
	class DownloadFileAsync extends AsyncTask<String, String, String> 
	{
		private String _location;
		private Button _btn;
		
		public DownloadFileAsync(String location, Button btn)
		{
			_location = location;
			_btn = btn;
		}
	    
	    @Override
	    protected void onPreExecute()
	    {
	    	super.onPreExecute();
	    	showDialog(DIALOG_DOWNLOAD_PROGRESS);
	    }
	    
	    @Override
	    protected String doInBackground(String... aurl) {
		    int count;
		    InputStream input = null;
		    OutputStream output = null;
		    File part = new File(this._location + ".part");
		    
		    try {
	
		        URL url = new URL(aurl[0]);
		        URLConnection conexion = url.openConnection();
		        conexion.connect();
	
		        int lenghtOfFile = conexion.getContentLength();
		        Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);
	
		        input = new BufferedInputStream(url.openStream());
		        output = new FileOutputStream(part);
	
		        byte data[] = new byte[1024];
	
		        long total = 0;
	
		        while ((count = input.read(data)) != -1) {
		            total += count;
		            // total is a long, so total*100 cannot overflow: 30,000,000 bytes times 100 is
		            // 3,000,000,000, above the int limit. With a 1,024,000-byte file, 512,000
		            // bytes read gives 50.
		            publishProgress("" + (int)((total*100)/lenghtOfFile));
		            output.write(data, 0, count);
		        }
	
		        output.flush();
		        output.close();
		        input.close();
		        // The size check runs only when the length is known (not -1). A short read throws
		        // and is reported like any other failure.
		        if (lenghtOfFile != -1 && total != lenghtOfFile) {
		            throw new IOException("Got " + total + " of " + lenghtOfFile + " bytes");
		        }
		        if (!part.renameTo(new File(this._location))) {
		            throw new IOException("Cannot rename " + part);
		        }
		    } catch (Exception e) {
		        return e.toString();
		    } finally {
		        // Closes the streams again for paths where an exception skipped the closes above;
		        // errors from these closes are ignored.
		        try {
		            if (output != null) output.close();
		            if (input != null) input.close();
		        } catch (IOException e) {}
		    }
		    return null;
	
	    }
	    protected void onProgressUpdate(String... progress) {
		 Log.d("ANDRO_ASYNC",progress[0]);
		 mProgressDialog.setProgress(Integer.parseInt(progress[0]));
	    }
	    
	    @Override
	    protected void onPostExecute(String error) {
		dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
		// On success nothing more is done, because Dwld already switched the icon on.
		if (error != null) {
		    new File(this._location + ".part").delete();
		    displayToast("Download failed, please try again.");
		    _btn.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.download_off_bar);
		}
	    }
	}
	
	public void displayToast(CharSequence cs) {
    	Toast.makeText(this, cs, Toast.LENGTH_LONG).show();
    	}
}
