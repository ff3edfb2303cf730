/*
 * Static Android UI helpers that scale bitmaps and drawables, convert between dp, sp and pixels,
 * cache screen size, measure text width in pixels, locate views on screen, apply numeric
 * attributes from DOM nodes to a view, and style TextView text with spans. Most methods stand
 * alone. dipToPx chains getDisplayDensity and roundUp, getViewLocation uses getDisplayHeight and
 * getContentView, and zoomDrawable renders through drawableToBitmap. The cached screen sizes and
 * the Paint are static, shared by every caller.
 */
package com.mitarel.quketang.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ViewUtils {

	/**
	 * Zero until the first getDisplayWidth call; once positive it is returned without re-reading
	 * the display metrics.
	 */
	private static int mDisplayWidth;

	private static int mDisplayHeight;

	/**
	 * Used only by getTextViewWidth, which resets its text size and typeface before measuring each
	 * run.
	 */
	private final static Paint paint = new Paint();

	/**
	 * 读取本地资源的图片并缩放到指定大小
	 * 
	 * @param r
	 * @param resId
	 * @param w
	 * @param h
	 * @return
	 */
	public static Bitmap buildBitmapBySize(Resources r, int resId, int w, int h) {
		// 加载本地图片
		Bitmap temBitmap = BitmapFactory.decodeResource(r, resId);
		// 缩放图片相关
		float wScale = w / (float) temBitmap.getWidth();
		// Width and height are scaled separately, so aspect ratio is not kept: a 200x100 image
		// asked for 100x100 gets wScale 0.5 and hScale 1.0.
		float hScale = h / (float) temBitmap.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale(wScale, hScale);
		// 加载缩放后的图片
		Bitmap original = Bitmap.createBitmap(temBitmap, 0, 0, temBitmap.getWidth(), temBitmap.getHeight(), matrix, true);
		// createBitmap can hand back the source itself when no scaling is needed, so the source is
		// recycled only when a new bitmap was made.
		if (temBitmap != original && !temBitmap.isRecycled())
			temBitmap.recycle();

		return original;
	}

	/**
	 * 从 drawable resource ID生成缩放过的Bitmap。
	 * 
	 * @param res
	 * @param resId
	 * @param width
	 * @param height
	 * @return
	 */
	public static Bitmap buildBitmapFromDrawableResIdBySize(Resources res, int resId, int width, int height) {
		Drawable drawable = res.getDrawable(resId);
		// Opaque drawables get RGB_565, which has no alpha; any other drawable keeps transparency
		// with ARGB_8888.
		Bitmap bitmap = Bitmap.createBitmap(width, height, (drawable.getOpacity() != PixelFormat.OPAQUE) ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		// The bounds fill the whole target bitmap, so the drawable is stretched to width x height,
		// not drawn at its intrinsic size.
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	public static int dipToPx(Context context, float f) {
		final float scale = getDisplayDensity(context);
		// Adds 0.5 and truncates, e.g. 10dp at density 1.5 gives 15.0 and then 15.
		return roundUp(f * scale);
	}

	private static Bitmap drawableToBitmap(Drawable drawable) {
		// Needs a positive intrinsic size, since Bitmap.createBitmap rejects zero or negative
		// dimensions.
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		Bitmap bitmap = Bitmap.createBitmap(width, height, (drawable.getOpacity() != PixelFormat.OPAQUE) ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	public static Bitmap getBitmapFromDrawableResId(Resources res, int resId) {
		return drawableToBitmap(res.getDrawable(resId));
	}

	public static View getContentView(Activity activity) {
		// Child 0 of the content frame is the root of the layout given to setContentView.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	public static float getDisplayDensity(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.density;
	}

	public static int getDisplayHeight(Context context) {
		if (mDisplayHeight <= 0) {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			mDisplayHeight = metrics.heightPixels;
		}
		return mDisplayHeight;
	}

	public static int getDisplayWidth(Context context) {
		if (mDisplayWidth <= 0) {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			mDisplayWidth = metrics.widthPixels;
		}
		return mDisplayWidth;
	}

	/**
	 * 缩放Drawable对象到指定大小
	 * 
	 * @param context
	 * @param drawable
	 * @param width
	 * @param height
	 * @return
	 */
	public static Drawable getDrawableBySize(Context context, Drawable drawable, int width, int height) {
		try {
			// Only a BitmapDrawable can be scaled here; null, any other drawable type and any
			// exception all yield null.
			if (null != drawable && drawable instanceof BitmapDrawable) {
				Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
				bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
				return new BitmapDrawable(context.getResources(), bitmap);
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 获取系统顶部状态栏高度，通过反射读取 com.android.internal.R$dimen 中的 status_bar_height
	 * 
	 * @return
	 */
	public static int getStatusBarHeight(Context context) {
		// Stays 0 if the class, field or resource lookup fails, because the exception is
		// swallowed.
		int statusHeight = 0;
		try {
			Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
			Object dimens = dimenClass.newInstance();
			// The field holds a resource id, read off an instance and turned into an int through
			// its string form.
			int resId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimens).toString());
			statusHeight = context.getResources().getDimensionPixelSize(resId);
		} catch (Exception e) {
		}
		return statusHeight;
	}

	/**
	 * 计算出textView中文本的长度(像素)
	 * 
	 * @param textView
	 * @return
	 */
	public static int getTextViewWidth(TextView textView) {
		String text = null;
		CharSequence cs = textView.getText();
		if (cs instanceof Spanned) {
			// Html.toHtml turns bold spans into b tags, so weight can be told apart after the
			// other tags are stripped.
			text = Html.toHtml((Spanned) cs).trim();
		} else {
			// Unstyled text must be a String here, or the cast throws.
			text = (String) cs;
		}
		// Removes every tag except b and /b, e.g. a paragraph wrapper around a<b>b</b> leaves just
		// a<b>b</b>.
		text = text.replaceAll("<(?!\\/?b(?=>|\\s.*>))\\/?.*?>", "");
		// a<b>b</b>c splits into a, b, c, so even indices are normal runs and odd ones bold; text
		// starting with a bold tag gives an empty run at index 0, which keeps that parity.
		String[] textArr = text.split("(<b>)|(</b>)");

		int length = 0;
		for (int i = 0; i < textArr.length; i++) {
			paint.setTextSize(textView.getTextSize());
			// Html.toHtml wrote characters as entities; each run is measured as the characters it
			// shows, its spaces kept.
			textArr[i] = Html.fromHtml(textArr[i].replace(" ", "&nbsp;")).toString().replace('\u00A0', ' ');
			if (i % 2 == 0) {
				paint.setTypeface(Typeface.DEFAULT);
			} else {
				paint.setTypeface(Typeface.DEFAULT_BOLD);
			}
			// getTextBounds measures ink only, so leading and trailing spaces add nothing; the
			// width of x+run+x minus x+trimmed run+x is exactly those spaces, added to the ink
			// width below.
			String wrapped = "x" + textArr[i] + "x";
			String wrappedTrimmed = "x" + textArr[i].trim() + "x";
			Rect bounds = new Rect();
			Rect wrappedBounds = new Rect();
			Rect wrappedTrimmedBounds = new Rect();
			paint.getTextBounds(textArr[i], 0, textArr[i].length(), bounds);
			paint.getTextBounds(wrapped, 0, wrapped.length(), wrappedBounds);
			paint.getTextBounds(wrappedTrimmed, 0, wrappedTrimmed.length(), wrappedTrimmedBounds);
			int l = bounds.width();
			l += wrappedBounds.width() - wrappedTrimmedBounds.width();
			length += l;
		}
		return length;
	}

	public static int[] getViewLocation(View view, Activity activity) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		// location::第一个值为 view的x坐标；
		// 第二个值为view的y坐标，减去 ScreenHeight - contentViewHeight。
		location[1] -= getDisplayHeight(view.getContext()) - ViewUtils.getContentView(activity).getMeasuredHeight();
		return location;
	}

	public static String getWebviewAdaptableContent(String frontCover) {
		StringBuilder sb = new StringBuilder();
		sb.append("<html><head>");
		// The viewport tag and CSS fit images to the device width; frontCover is inserted as raw
		// HTML inside the styled div.
		sb.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> ");
		sb.append("<style>img{max-width: 100%; width:auto; height:auto;}.main-content{font-size:14px;line-height:18px;color:#4f331a;}</style>");
		sb.append("</head><body>");
		sb.append("<div class='main-content'>");
		sb.append(frontCover);
		sb.append("</div>");
		sb.append("</body></html>");
		return sb.toString();
	}

	public static boolean isViewContains(View view, int rx, int ry) {
		if (view != null) {
			int[] l = new int[2];
			view.getLocationOnScreen(l);
			int x = l[0];
			int y = l[1];
			int w = view.getWidth();
			int h = view.getHeight();
			// Both edges count as inside, so x=100 and w=50 accept rx from 100 to 150.
			if (!((rx < x || rx > x + w) || (ry < y || ry > y + h))) {
				return true;
			}
		}
		return false;
	}

	public static void linkify(TextView textView) {
		Linkify.addLinks(textView, Linkify.WEB_URLS);

	}

	public static void loadXmlAttr(View view, NamedNodeMap nodeAttrs, float ratio) {
		LayoutParams lp = view.getLayoutParams();
		Context context = view.getContext();
		if (null != nodeAttrs && nodeAttrs.getLength() > 0) {
			for (int i = 0; i < nodeAttrs.getLength(); i++) {
				Node attr = nodeAttrs.item(i);
				String attrName = attr.getNodeName();
				// Each attribute value is parsed as a float, multiplied by ratio and converted dp
				// to px, e.g. 20 at ratio 1.5 and density 2 gives 60px; a non-numeric value throws
				// NumberFormatException, and unknown names are ignored.
				float value = dipToPx(context, Float.parseFloat(attr.getNodeValue()) * ratio);
				if ("width".equals(attrName)) {
					lp.width = (int) value;
				} else if ("height".equals(attrName)) {
					lp.height = (int) value;
				} else if ("padding".equals(attrName)) {
					// Sets all four sides; a later padding_left or padding_right in the same map
					// then overrides one side.
					view.setPadding((int) value, (int) value, (int) value, (int) value);
				} else if ("padding_left".equals(attrName)) {
					view.setPadding((int) value, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
				} else if ("padding_right".equals(attrName)) {
					view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), (int) value, view.getPaddingBottom());
				} else if ("margin_top".equals(attrName)) {
					((ViewGroup.MarginLayoutParams) lp).topMargin = (int) value;
				} else if ("margin_right".equals(attrName)) {
					((ViewGroup.MarginLayoutParams) lp).rightMargin = (int) value;
				} else if ("margin_left".equals(attrName)) {
					((ViewGroup.MarginLayoutParams) lp).leftMargin = (int) value;
				} else if ("margin_bottom".equals(attrName)) {
					((ViewGroup.MarginLayoutParams) lp).bottomMargin = (int) value;
				} else if ("text_size".equals(attrName) && view instanceof TextView) {
					((TextView) view).setTextSize(Float.parseFloat(attr.getNodeValue()) * ratio);
				}

			}
		}
	}

	public static int pxToSp(Context context, float pxValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		// Rounds half up, e.g. 45px at scaledDensity 2 gives 22.5 + 0.5, so 23sp.
		return (int) (pxValue / fontScale + 0.5f);
	}

	public static int roundUp(float f) {
		// Truncation rounds toward zero, so negative input is not rounded: -1.7 becomes -1.
		return (int) (f + 0.5f);
	}

	public static void setTextviewStyle(TextView textView, int length, float zoomRatio, int defaultColor, int lightColor) {
		// Copying into a StringBuilder keeps only the characters, so any spans already on the text
		// are dropped.
		StringBuilder sb = new StringBuilder(textView.getText());
		ForegroundColorSpan span1 = new ForegroundColorSpan(defaultColor);
		ForegroundColorSpan span2 = new ForegroundColorSpan(lightColor);
		SpannableString ss = new SpannableString(sb);
		// The first length characters get defaultColor; the rest get lightColor and are scaled by
		// zoomRatio. length must lie between 0 and the text length, or setSpan throws.
		ss.setSpan(span1, 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ss.setSpan(span2, length, sb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		RelativeSizeSpan zoomSpan = new RelativeSizeSpan(zoomRatio);
		ss.setSpan(zoomSpan, length, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(ss);
	}

	public static boolean supportsExtraHighRes(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// True for densities above DENSITY_HIGH (240 dpi); supportsHighRes uses DENSITY_MEDIUM
		// (160 dpi) instead.
		return metrics.densityDpi > DisplayMetrics.DENSITY_HIGH;
	}

	public static boolean supportsHighRes(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.densityDpi > DisplayMetrics.DENSITY_MEDIUM;
	}

	public static Drawable zoomDrawable(Drawable drawable, int w, int h) {
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		Bitmap oldbmp = drawableToBitmap(drawable);
		Matrix matrix = new Matrix();
		float scaleWidth = ((float) w / width);
		// Scales from intrinsic size, e.g. 48x48 asked for 96x72 gives factors 2.0 and 1.5.
		float scaleHeight = ((float) h / height);
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true);
		return new BitmapDrawable(null, newbmp);
	}
}
