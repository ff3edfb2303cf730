/*
 * Layered whiteboard view: a touch-blocking ScrollView holds a white content layout with
 * background and document image layers. For each page, a text layer and a pen layer are created,
 * replayed from the session's cached drawing messages and laid out through DrawPadHandler. One
 * sizing rule holds everywhere: background and placeholder match the view, while the document,
 * text and pen layers use the view width and, for word documents, scaleRatio times that width as
 * their height, scrolled by scrollRatio of the overflow. Callers drive it through onAttach,
 * setCurrentPage, onScreenSizeChanged, onDetach and release, and the loading flag keeps repeated
 * attaches from reloading.
 */
package com.belroria.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.belroria.app.chat.ChatReporter;
import com.belroria.player.common.util.LogUtils;
import com.belroria.player.common.util.NumberUtils;
import com.belroria.player.model.message.DrawMsgInfo;
import com.belroria.player.model.message.DrawPadInfo;
import com.belroria.player.model.message.PlayerSessionInfo;
import com.belroria.player.model.type.DrawMsgInfoType;
import com.belroria.player.model.type.DrawPadType;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import event.bus.core.AppConfig;

public class DrawPadView extends RelativeLayout {

    
    final static String TAG = ChatReporter.class.getSimpleName();
    /**
     * Receives clicks, page changes and document updates; it may be null, and each caller checks
     * for that.
     */
    WhiteBoardListener  whiteBoardListener;
    private ScrollView scrollView;
    
    //背景图
    DrawImageView backgroundImage;
    
    //文档图片
    DrawImageView documentImage;
    
    //涂鸦图片
    DrawTextView  drawView;
    
    //画笔图片
    DrawPenView penView;
    
    //占位图
    DrawImageView placeholderImage;
    
    //存放背景图、文档图、涂鸦图
    RelativeLayout contentLayout;

    /**
     * Static, so every instance shares one value.
     */
    public static int currentPage = 0;

    /**
     * Per-instance guard: once true, onAttach skips reloading until setCurrentPage, initViews,
     * release or onDetach clears it.
     */
    private boolean loading = false;

    // 创建线程池
    BlockingQueue<Runnable> taskQueue = new ArrayBlockingQueue<Runnable>(1000);
    ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 6, 1, TimeUnit.DAYS, taskQueue);
    
    /**
     * Shown in the document layer when the loader reports the current page removed; release
     * recycles it.
     */
    public Bitmap defaultBitmap = null;
	
	/**
	 * Default height-to-width ratio of the content; scaleRatio starts from it, and
	 * initWithImageSize replaces it with the downloaded image's own ratio.
	 */
	double aspectRatio = 1.4148681163787842;

	double scaleRatio = aspectRatio;
	
	private WhiteBoardSwitchListener  whiteBoardSwitchListener;

	/**
	 * Needs to be set before the first layout, because handler codes 101 and 106 call it without a
	 * null check.
	 */
	public WhiteBoardSwitchListener getWhiteBoardSwithListener() {
		return whiteBoardSwitchListener;
	}

	public void setDefaulteBitmap(Bitmap defaulteBitmap) {
		this.defaultBitmap = defaulteBitmap;
	}

	public void setWhiteBoardSwithListener(WhiteBoardSwitchListener listener) {
		this.whiteBoardSwitchListener = listener;
	}

	public void setWhiteBoardListener(WhiteBoardListener listener) {
        whiteBoardListener  = listener;
    }
	 
	public DrawPadView(Context context) {
		super(context);
		initViews();
	}
	
	public DrawPadView(Context context,int dff) {
		super(context);
		initViews();
	}

	public DrawPadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	public DrawPadView(Context context, AttributeSet attrs,int defStyleAttr) {
		super(context, attrs,defStyleAttr);
		initViews();
	}
	
	/**
	 * 初始化视图
	 */
	private void initViews(){
		
		// Builds the fixed layer tree: the ScrollView and then the placeholder sit directly on the
		// pad, and the ScrollView's content layout holds background then document, so text and pen
		// layers added later draw above them. Both flags start false so the first onAttach loads.
		loading=false;
		attached = false;
		
		 scrollView = new ScrollView(getContext());
		 scrollView.setFocusable(false);
		 scrollView.setFocusableInTouchMode(false);
        scrollView.setOnTouchListener(new DrawPadTouchBlocker(this));
        RelativeLayout.LayoutParams sp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(sp);
        addView(scrollView);
        
        placeholderImage = new DrawImageView(getContext());
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		placeholderImage.setLayoutParams(p);
		addView(placeholderImage);
		hidePlaceholder();
		
		
		contentLayout = new RelativeLayout(getContext());
		RelativeLayout.LayoutParams cp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		contentLayout.setLayoutParams(cp);
		contentLayout.setBackgroundResource(android.R.color.white);
        scrollView.addView(contentLayout);
        
        backgroundImage = new DrawImageView(getContext());
		RelativeLayout.LayoutParams bp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		backgroundImage.setLayoutParams(bp);
		backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
		contentLayout.addView(backgroundImage);
		
	   documentImage = new DrawImageView(getContext());
	   RelativeLayout.LayoutParams dp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
	   documentImage.setLayoutParams(dp);
   	   contentLayout.addView(documentImage);
        
       contentLayout.setOnClickListener(new DrawPadClickListener(this));
	}
	
	/**
	 * 加载涂鸦数据
	 */
	private void loadDrawData(){
		// The drawing layers use their own fixed ratio instead of scaleRatio; e.g. width 1000
		// gives a text and pen surface of about 1000 x 1415 after NumberUtils rounding.
		double scale = 1.4149338006973267d;
		double height = scale * getWidth();
        DrawPadInfo drawInfoMsg = PlayerSessionInfo.getInstance().config;
		int width = NumberUtils.round(getWidth());
	    int high = NumberUtils.round(height);

	    // New layers replace any previous ones; handler code 101 adds them to the content layout
	    // later.
	    drawView = new DrawTextView(getContext(), width,high);

	    penView = new DrawPenView(getContext(), width,high,drawInfoMsg.padType);

	    //画涂鸦
	    replayDrawMessages();
	    
	    // Replay runs before this message is posted, so the layers already hold the page's strokes
	    // when code 101 adds them.
	    Message msg = handler.obtainMessage();
	    msg.what = 101;
	    msg.obj = drawInfoMsg;
	    handler.sendMessage(msg);
	}
	
	/**
	 * 重发涂鸦消息
	 */
	private void replayDrawMessages() {
		// Replays the cached messages for the current pad type and page in list order; each clear
		// message calls clear on both layers before later items draw. Lines and erasures go to the
		// pen layer and text goes to the text layer, each after prepare(); other types are
		// skipped, and a null or empty list replays nothing.
		DrawPadInfo drawInfoMsg = PlayerSessionInfo.getInstance().config;
		List<DrawMsgInfo> list = PlayerSessionInfo.getInstance().messageCache.getMessages(
    			drawInfoMsg.padType, drawInfoMsg.page);

		if(list!=null && list.size() > 0){
			for(DrawMsgInfo item : list){

				if(item.type == DrawMsgInfoType.DrawMsgInfoTypeClear){
				
					drawView.clear();
					penView.clear();

                }else if(item.type == DrawMsgInfoType.DrawMsgInfoTypeLine){
						
					item.prepare();
					penView.drawLine(item);

                }else if(item.type == DrawMsgInfoType.DrawMsgInfoTypeEraser){
						
					item.prepare();
					penView.erase(item);
						
                }else if(item.type == DrawMsgInfoType.DrawMsgInfoTypeText){
						
					item.prepare();
					drawView.drawText(item);
                }
			}
		}
	}

	/**
	 * 刷新当前页
	 */
	public void setCurrentPage(int currentPage) {
		// Writes the static field, then drops the previous page's drawing surfaces and clears
		// loading so onAttach loads the new page.
		this.currentPage = currentPage;
		// Removing the old layers before onAttach lets handler code 101 add the new ones without a
		// parent conflict.
		contentLayout.removeView(drawView);
		contentLayout.removeView(penView);
		loading=false;
		onAttach();
	}
	
	/**
	 * Set by onAttach; cleared by initViews, onDetach and release.
	 */
	private boolean attached=false;
 
	 public boolean isAttached() {
		return attached;
	}

	/**
     * 手动设置涂鸦支持的图像宽高
     */
    public boolean initWithImageSize(int imageWidth, int imageHeight){
        
		// Returns false and changes nothing unless both sizes are positive. For word documents it
		// adopts the image's ratio: an 800 x 1600 image makes scaleRatio 2.0, so width 1080 gives
		// content height 2160, and with view height 1920 and scrollRatio 0.5 the scrollY is
		// (2160-1920)*0.5 = 120. Other pads keep the view height and scroll to 0.
		LogUtils.debug("initDrawPadInfoByDownloadWord,imageWidth:"+imageWidth+";imageHeight:"+imageHeight);
		boolean resized=false;
		if(imageWidth > 0 && imageHeight > 0){
	
	        DrawPadInfo drawInfo = PlayerSessionInfo.getInstance().config;
	        int height = getHeight();
	    	int width = getWidth();
	    	int tmp_height = height;
	    	int scrollY = 0;
	    	
        	if(drawInfo.fileType.equals("word")&&drawInfo.padType==DrawPadType.DrawPadTypeDocument){
				Log.d("", "width:"+width);
				scaleRatio = (double)imageHeight/(double)imageWidth;
				tmp_height=(int)(scaleRatio*width);
				if(drawInfo.scrollEnabled){
	            	scrollY=(int) ((tmp_height -height)*drawInfo.scrollRatio);
				}
			}
			  
      		//背景图
      		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,height);
      		backgroundImage.setLayoutParams(layoutParams);
      		
      		//占位图
      		RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width,height);
      		placeholderImage.setLayoutParams(layoutParams1);
			
      		//设置文档图片
      		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width,tmp_height);
      		documentImage.setLayoutParams(layoutParams2);
      		
      		//DrawView宽高
      		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(width, tmp_height);
      		drawView.setLayoutParams(p);
      		
      		//PenView宽高
      		RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(width, tmp_height);
      		penView.setLayoutParams(p1);
      		
      		if(contentLayout.getScrollY()!=scrollY){
      			contentLayout.scrollTo(0, scrollY);
      		}
      		drawView.invalidate();
      		penView.invalidate();
      		
      		this.invalidate();
      		resized=true;
		}
		return resized;
	}
	
	 public void release() {
			
			// Resets both flags so a later onAttach reloads, and frees the default bitmap unless
			// it is already recycled; unlike onDetach, it leaves the layers in place.
			loading=false;
			attached = false;
				
			if(defaultBitmap!=null&&!defaultBitmap.isRecycled()){
				defaultBitmap.recycle();
			}
		}
	 
	 /**
     * 界面横竖屏切换
     */
    public void onScreenSizeChanged(int currentWidth,int currentHeight){
    	
    	// Applies the new size using the current scaleRatio; e.g. width 1920 with scaleRatio 1.5
    	// gives content height 2880, and with height 1080 and scrollRatio 0.1 the scroll is 180.
    	// The null checks let this run after onDetach has cleared the layers, and a null session
    	// config keeps the content at view height.
    	LogUtils.debug("initChangedScreen","currentWidth:"+currentWidth+";currentHeight:"+currentHeight);
        int scrollY = 0;
        int contentHeight = currentHeight;
        DrawPadInfo drawInfoMsg = PlayerSessionInfo.getInstance().config;
        if(drawInfoMsg!=null&&drawInfoMsg.fileType.equals("word")&&drawInfoMsg.padType==DrawPadType.DrawPadTypeDocument){
			Log.d("", "width:"+currentWidth);
			contentHeight=(int)(scaleRatio*currentWidth);
			if(drawInfoMsg.scrollEnabled){
	        	scrollY=(int)((contentHeight-currentHeight)*drawInfoMsg.scrollRatio);
			}
		}
        
        //背景图片
        if(backgroundImage!=null){
        	RelativeLayout.LayoutParams layoutParams = new  RelativeLayout.LayoutParams(currentWidth,  currentHeight);
        	backgroundImage.setLayoutParams(layoutParams);
        }
        
        //占位符
        if(placeholderImage!=null){
        	RelativeLayout.LayoutParams layoutParams = new  RelativeLayout.LayoutParams(currentWidth,  currentHeight);
        	placeholderImage.setLayoutParams(layoutParams);
        }
        
        //文档图片
        if(documentImage!=null){
        	RelativeLayout.LayoutParams layoutParams = new  RelativeLayout.LayoutParams(currentWidth,  contentHeight);
        	documentImage.setLayoutParams(layoutParams);
        }
          
        //DrawView宽高调整
        if(drawView!=null){
       		RelativeLayout.LayoutParams layoutParams = new  RelativeLayout.LayoutParams(currentWidth,  contentHeight);
       		drawView.setLayoutParams(layoutParams);
        }

       	//PenView宽高调整
        if(penView!=null){
       		RelativeLayout.LayoutParams layoutParams = new  RelativeLayout.LayoutParams(currentWidth,  contentHeight);
       		penView.setLayoutParams(layoutParams);
        }
        if(contentLayout.getScrollY()!=scrollY){
        	contentLayout.scrollTo(0, scrollY);
        }
        
        if(drawView!=null){
        	drawView.invalidate();
        }
        if(penView!=null){
        	penView.invalidate();
        }
        
        //刷新父视图
		this.invalidate();
    }
    
	public void onDetach() {
		
		// Clears and releases both drawing layers, removes all four layers from the content layout
		// and nulls them, so the handler drops any pending message. The try/catch only prints a
		// failure, and the steps after it are skipped.
		attached = false;
		try {
	        AppConfig.getInstance().unregister(DrawPadView.this);
	        
			if(drawView!=null){
				drawView.clear();
				drawView.release();
			}
    
			if(penView!=null){
				penView.clear();
				penView.release();
			}
			
			if(contentLayout!=null){
				contentLayout.removeView(backgroundImage);
				contentLayout.removeView(documentImage);
				contentLayout.removeView(drawView);
				contentLayout.removeView(penView);
			}
			
			backgroundImage = null;
			documentImage = null;
			drawView = null;
			penView = null;
			
			loading=false;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onAttach() {
		
		// Registration with AppConfig is refreshed on each call and undone in onDetach. Loading
		// starts only when the session has a config and loading is false; with no config, loading
		// stays false so a later call can try again.
		attached = true;
        AppConfig.getInstance().unregister(DrawPadView.this);
        AppConfig.getInstance().register(this);
        
		if(PlayerSessionInfo.getInstance().config!=null){
			if(loading){
				return ;
			}
			loading=true;
			loadDrawData();
		}
	}
	
	//隐藏占位符
	public void hidePlaceholder() {
		if (placeholderImage != null) {
			placeholderImage.setBackgroundResource(android.R.color.transparent);
			placeholderImage.setVisibility(INVISIBLE);
		}
	}

    /**
     * Created with the instance, so it binds to the looper of the thread that constructs the view;
     * loadDrawData and the download listeners post to it.
     */
    Handler handler = new DrawPadHandler(this);
}
