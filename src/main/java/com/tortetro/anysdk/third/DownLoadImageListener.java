/*
 * Callback pair for an image download: a success message or an error message.
 */
package com.tortetro.anysdk.third;

public interface DownLoadImageListener {
	void OnDownLoadImageSuccess(String msg);
	
	void OnDownLoadImageFailure(String errMessage);
}
