/*
 * Runs the visual updates of a DrawPadView on this handler's looper thread, choosing the work by
 * integer message codes that come from the view and the download listeners. The layout messages
 * size the background and placeholder to the view, and size the document, text and pen layers to a
 * content height that, for word documents, is scaleRatio times the width. They then swap document
 * and background visibility and start a DocumentLoader load, whose listener posts its results back
 * here. Later codes decode a downloaded page, show the default bitmap for a removed page, or pass
 * a page change on to the WhiteBoardListener.
 */
package com.belroria.widget;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.belroria.player.common.util.BitmapUtils;
import com.belroria.player.common.util.LogUtils;
import com.belroria.player.load.DocumentLoader;
import com.belroria.player.model.message.DrawPadInfo;
import com.belroria.player.model.message.PlayerSessionInfo;
import com.belroria.player.model.type.DrawPadType;

/**
 * 处理画板界面更新消息
 *
 */
class DrawPadHandler extends Handler{
	
	final DrawPadView pad;

	DrawPadHandler(DrawPadView pad) {
		this.pad = pad;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages that arrive before loadDrawData has created both drawing layers, or after
		// onDetach has nulled them, are dropped here.
		if(pad.drawView==null||pad.penView==null){
			return;
		}
		switch (msg.what) {
			case 101: {
	
					LogUtils.debug(DrawPadView.TAG, "初始化界面");
					// Posted by loadDrawData with the session's DrawPadInfo; this first layout
					// also places the newly created drawing layers into the content layout.
					DrawPadInfo drawInfo = (DrawPadInfo)msg.obj;
					
					int height = pad.getHeight();
					int scrollY = 0;
					// Only word documents get content taller than the view; e.g. width 1000,
					// scaleRatio 1.5, view height 1200 and scrollRatio 0.25 give height 1500 and
					// scrollY (1500-1200)*0.25 = 75.
					if(drawInfo.fileType.equals("word")&&drawInfo.padType==DrawPadType.DrawPadTypeDocument){
						height=(int)(pad.scaleRatio*pad.getWidth());
			        	if(drawInfo.scrollEnabled){
			        		scrollY=(int) ((height-pad.getHeight())*drawInfo.scrollRatio);
			        	}
					}
					
					//背景图
		    		RelativeLayout.LayoutParams layoutParams = new  RelativeLayout.LayoutParams(pad.getWidth(),pad.getHeight());
		    		pad.backgroundImage.setLayoutParams(layoutParams);
		    		
		    		//占位符
		    		RelativeLayout.LayoutParams layoutParams1 = new  RelativeLayout.LayoutParams(pad.getWidth(),pad.getHeight());
		    		pad.placeholderImage.setLayoutParams(layoutParams1);
		    		
		    		//文档
		    		RelativeLayout.LayoutParams layoutParams2 = new  RelativeLayout.LayoutParams(pad.getWidth(),height);
		    		pad.documentImage.setLayoutParams(layoutParams2);
		    		
		    		//DrawView宽高
		    		RelativeLayout.LayoutParams p = new  RelativeLayout.LayoutParams(pad.getWidth(),height);
		    		pad.drawView.setLayoutParams(p);
		    		
		    		//PenView宽高
		    		//设置涂鸦类型
		    		pad.penView.setPadType(drawInfo.padType);
		    		RelativeLayout.LayoutParams p1 = new  RelativeLayout.LayoutParams(pad.getWidth(),height);
		    		pad.penView.setLayoutParams(p1);
		    		
					//背景图：白板背景图
		    		pad.backgroundImage.setImageBitmap(pad.getWhiteBoardSwithListener().getBackgroundBitmap(drawInfo.background));
					//加载文档图片
					if(drawInfo.padType==DrawPadType.DrawPadTypeDocument){
						//刷新文档
						if(pad.backgroundImage.getVisibility()==View.VISIBLE){
							pad.backgroundImage.setVisibility(View.INVISIBLE);
							pad.documentImage.setVisibility(View.VISIBLE);
						}
						// Download events come back through DocumentDownloadListener as codes 107,
						// 108 and 109.
						DocumentLoader.load(drawInfo,new DocumentDownloadListener(this));
					}else{
						//刷新背景
						if(pad.documentImage.getVisibility()==View.VISIBLE){
							pad.documentImage.setVisibility(View.INVISIBLE);
							pad.backgroundImage.setVisibility(View.VISIBLE);
						}
					}

		    		// Adding a view that already has a parent throws, so these must be fresh
		    		// layers; setCurrentPage removes the previous ones before loadDrawData creates
		    		// replacements.
		    		pad.contentLayout.addView(pad.drawView);
		    		pad.contentLayout.addView(pad.penView);
		    		if(pad.contentLayout.getScrollY()!=scrollY){
		    			pad.contentLayout.scrollTo(0, scrollY);
		    		}
		    		pad.drawView.invalidate();
		    		pad.penView.invalidate();
				}
				break;
			case 102: {  //滚动文档
				DrawPadInfo drawInfo = (DrawPadInfo)msg.obj;
				// The scroll range is the content height minus the view height; y stays a double
				// and is truncated only when it is applied.
				double height = pad.scaleRatio * pad.getWidth() - pad.getHeight();
				double y = drawInfo.scrollRatio * height;
				LogUtils.debug(DrawPadView.TAG, "  drawAllView scrollTo y:" + y);
				if (pad.contentLayout.getScrollY() != y) {
					pad.contentLayout.scrollTo(0, (int) y);
				}
			}
				break;
			case 103: {
					LogUtils.debug(DrawPadView.TAG, "刷新界面");
					// An arg1 of 1 restarts the document download through WordDownloadListener;
					// any other value only redraws and rescrolls.
					int reloadType = msg.arg1;
					
					pad.drawView.invalidate();
					pad.penView.invalidate();
					// Reads the session config rather than msg.obj, so this message needs no
					// payload.
					DrawPadInfo drawInfo = PlayerSessionInfo.getInstance().config;
					if(reloadType==1){
						DocumentLoader.load(drawInfo,new WordDownloadListener(this));
					}
					//文档滚动条处理
					if(drawInfo.fileType.equals("word")&&drawInfo.padType==DrawPadType.DrawPadTypeDocument){
						int height = (int)(pad.scaleRatio * pad.getWidth());
						 int scrollY = 0;
						if(drawInfo.scrollEnabled){
							double offsetY = (height -pad.getHeight());
							scrollY = (int) (offsetY * drawInfo.scrollRatio);
						}
						if(pad.contentLayout.getScrollY()!=scrollY){
							pad.contentLayout.scrollTo(0, scrollY);
						}
					}
				}
				break;
			case 104: {
					LogUtils.debug(DrawPadView.TAG, "刷新画笔");
					pad.drawView.invalidate();
					pad.penView.invalidate();
				}
				break;
		case 106: {  //更新背景图
				DrawPadInfo drawInfo = (DrawPadInfo)msg.obj;
				DrawPadInfo currentInfo =	PlayerSessionInfo.getInstance().config;
				// The background is replaced only when the message's pad type matches the
				// session's current pad type.
				if(currentInfo.padType==drawInfo.padType){
					pad.backgroundImage.setImageBitmap(pad.getWhiteBoardSwithListener().getBackgroundBitmap(drawInfo.background));
				}
			}
		case 105: {
				LogUtils.debug(DrawPadView.TAG, "切换画板界面");
				// Relayout for a pad switch: unlike code 101, it leaves the background and
				// placeholder sizes alone and adds no views, so the layers must already be in the
				// content layout.
				DrawPadInfo drawInfo = (DrawPadInfo)msg.obj;
				int height = pad.getHeight();
				int scrollY = 0;
				if(drawInfo.fileType.equals("word")&&drawInfo.padType==DrawPadType.DrawPadTypeDocument){
					height=(int)(pad.scaleRatio*pad.getWidth());
		        	if(drawInfo.scrollEnabled){
		        		scrollY=(int) ((height-pad.getHeight())*drawInfo.scrollRatio);
		        	}
				}

              	//设置文档、涂鸦宽高等参数
                RelativeLayout.LayoutParams layoutParams2 = new  RelativeLayout.LayoutParams(pad.getWidth(),height);
    			pad.documentImage.setLayoutParams(layoutParams2);
    			
               	RelativeLayout.LayoutParams p = new  RelativeLayout.LayoutParams(pad.getWidth(),height);
               	pad.drawView.setLayoutParams(p);
               	
            	RelativeLayout.LayoutParams p1 = new  RelativeLayout.LayoutParams(pad.getWidth(),height);
               	pad.penView.setLayoutParams(p1);
				
               	if(drawInfo.padType==DrawPadType.DrawPadTypeDocument){
               		//刷新文档
               		if(pad.backgroundImage.getVisibility()==View.VISIBLE){
               			pad.backgroundImage.setVisibility(View.INVISIBLE);
               			pad.documentImage.setVisibility(View.VISIBLE);
               		}
               		// Clears the previous page's image before the new one downloads;
               		// ImageDownloadListener posts 107 when the new image arrives.
               		pad.documentImage.setImageBitmap(null);
               		DocumentLoader.load(drawInfo,new ImageDownloadListener(this));
               	}else{
               		//刷新背景图
               		if(pad.documentImage.getVisibility()==View.VISIBLE){
               			pad.documentImage.setVisibility(View.INVISIBLE);
               			pad.backgroundImage.setVisibility(View.VISIBLE);
               		}
               	}
               	pad.drawView.invalidate();
               	pad.penView.invalidate();
               	
               	//文档滚动条处理
               	if(pad.contentLayout.getScrollY()!=scrollY){
               		pad.contentLayout.scrollTo(0, scrollY);
               	}
			}
			break;
			case 107: {  //刷新文档
				    	    	 
	    	     LogUtils.debug(DrawPadView.TAG, "刷新文档");
	    		 String url = (String)msg.obj;
	    		 try {
	    			 DrawPadInfo drawInfo = PlayerSessionInfo.getInstance().config;
    				 // A page that finishes after the pad has left document mode is not shown.
    				 if(drawInfo.padType==DrawPadType.DrawPadTypeDocument){
    	    			 // The decoder is given DrawPenView's source width; the bitmap is shown
    	    			 // only when initWithImageSize accepts the file's size, meaning both
    	    			 // dimensions are positive and the layers have been resized.
    	    			 Bitmap tempBitmap = BitmapUtils.decode(url, (int) DrawPenView.getSourceWidth());
    					 if(tempBitmap!=null){
    						 int[] size = BitmapUtils.getSize(url);
    						 if(pad.initWithImageSize(size[0], size[1])){
	    	    				 pad.documentImage.setImageBitmap(tempBitmap);
    						 }
    					 }
    				 }
	    		} catch (Exception exception) {
    				 exception.printStackTrace();
    			}
			}
			break;
		case 108: {  //刷新文档
				    	    	 
	    	     LogUtils.debug(DrawPadView.TAG, "刷新文档");
	    	     try {
	    		     // Used when the loader reports that the current page was removed; with no
	    		     // default bitmap set, the old image stays.
	    		     if(pad.defaultBitmap!=null){
			    		   pad.documentImage.setImageBitmap(pad.defaultBitmap);
	    		     }
	    		} catch (Exception exception) {
	    				 exception.printStackTrace();
	    		}
			}
			break;
	    case 109: {
			if(pad.whiteBoardListener!=null){
				pad.whiteBoardListener.onPageChanged();
			}
           }
  			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
