/*
 * Plays a local file in the video view when its one-argument a method receives a response, using
 * the upload info, time segment and upload type fixed at construction.
 */
package com.belroria.EplayerPluginLibary.widget;

import java.io.File;

import com.b.a.b.b_2;
import com.b.a.c.a.d_2;
import com.b.a.c.i;
import com.belroria.data.bean.model.upload.UploadType;
import com.belroria.playback.timeline.TimeSegment;
import com.belroria.player.core.UploadInfo;

class CoverFileCallback extends d_2<File> {
	final MyVideoView videoView;
	final UploadInfo uploadInfo;
	final TimeSegment uploadFile;
	final UploadType uploadType;
	
	CoverFileCallback(MyVideoView videoView,UploadInfo uploadInfo, TimeSegment uploadFile,UploadType uploadType) {
		super();
		this.videoView = videoView;
		this.uploadInfo = uploadInfo;
		this.uploadFile = uploadFile;
		this.uploadType = uploadType;
	}


	@Override
	public void a(i<File> response) {
		// The start position is startTime minus offsetB; for example, startTime 5000 and offsetB
		// 2000 give 3000. The file path is taken from the response.
		videoView.playLocalFile(uploadInfo.mediaId, uploadFile.endTime, (uploadFile.startTime - uploadFile.offsetB), uploadFile.offsetA, uploadType.getValue(), response.a.getPath(), uploadInfo.mediaName, uploadInfo.getMediaKey());
	}


	/**
	 * This two-argument override is empty, so the progress and speed it receives are ignored.
	 */
	@Override
	public void a(b_2 progress, String speed) {
		
	}
}
