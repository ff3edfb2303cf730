/*
 * Shows a grid of local photos for picking a profile picture, led by a tile that opens the camera.
 * The constructor walks the storage root for image files, sorts them newest first and fills the
 * grid. BitmapWorkerTask then decodes thumbnails off the main thread for the visible range only,
 * on first display and whenever scrolling stops. Bitmaps live in a shared LruCache keyed by file
 * path, and each grid image is tagged with its path so a finished task can find it.
 */
package com.mitarel.quketang.adapter.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import com.belroria.widget.ImageViewExt;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.ListBaseAdapter;
import com.mitarel.quketang.ui.user.ProfileActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoListAdapter extends ListBaseAdapter<PhotoListAdapter.CustomFilePathCompare>
  implements AbsListView.OnScrollListener
{

  public static final int DISPLAY_WIDTH = 200;//宽度
  public static final int DISPLAY_HEIGHT = 200;//高度
  /**
   * Static, so all instances share one cache, and each new adapter replaces it with a fresh empty
   * one.
   */
  private static LruCache<String, Bitmap> mMemoryCache;//图片缓冲区
  GridView mGridView;//可显示图片的布局组件
  private boolean isFirstEnter = true;//是否首次进入
  private final int FILTER_FILE_LENGTH = 51200;//图片的大小
  private int mFirstVisibleItem;
  private int mVisibleItemCount;
  final ProfileActivity activity;

  /**
   * Cache capacity is in bytes because sizeOf counts bitmap bytes, so a 192 MB heap gives 192 / 12
   * = 16 MB. The activity's layout must already contain the grid view, since the scroll listener
   * is set on it.
   */
  public PhotoListAdapter(Context context, int resource, ProfileActivity profileActivity)
  {
    super(context, resource);
    this.activity = profileActivity;
    //从ProfileActivity上得到GridView布局
    this.mGridView = ((GridView)profileActivity.findViewById(R.id.profile_info_head_photo));
    //得到最大内存
    int maxMemory = (int) Runtime.getRuntime().maxMemory() / 12;
    //设置图片的缓存区
    mMemoryCache = new PhotoMemoryCache(maxMemory);
    final File file = new File(activity.getSDPath() + File.separator);
    List<CustomFilePathCompare> grid = new ArrayList<CustomFilePathCompare>();
    // The first entry opens the camera
    CustomFilePathCompare customFilePathCompare = new CustomFilePathCompare(System.currentTimeMillis(),
            Uri.parse("android.resource://" + profileActivity.getPackageName() + "/" + R.drawable.empty_photo), true);
    grid.add(customFilePathCompare);
    recursionFiles(file, grid);
    // The camera tile is stamped with the current time, so it sorts ahead of every file unless a
    // file's modified time lies in the future.
    Collections.sort(grid);
    addItems((ArrayList<PhotoListAdapter.CustomFilePathCompare>)grid);
    mGridView.setOnScrollListener(this);
  }

  /**
   * Starts one decode task per visible position whose path is not yet cached, so first 6 with
   * count 9 covers positions 6 to 14. Any exception is printed and ends the remaining positions.
   */
  private void loadBitmaps(int firstVisibleItem, int visibleItemCount)
  {
    try
    {
      String path;
      for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++)
      {
        path = getItem(i).imageUri.getPath();
        if (getBitmapFromMemoryCache(path) != null)
          continue;
        new BitmapWorkerTask().execute(new String[] { path });
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Adds image files under the given file to photos, depth first. A file whose listFiles is null
   * is tested on its own. Otherwise each matching child is added, and each child directory without
   * a dot in its name is descended into.
   */
  private void recursionFiles(File file, List<CustomFilePathCompare> photos)
  {
    File[] children = file.listFiles();
    String fileName;
    if (children == null)
    {
      fileName = file.getName().toLowerCase();
      if ((file.length() > FILTER_FILE_LENGTH) && (file.isFile()) && ((fileName.indexOf(".jpg") != -1) || (fileName.indexOf(".png") != -1) || (fileName.indexOf(".jpeg") != -1)))
      {
        CustomFilePathCompare photo = new CustomFilePathCompare(file.lastModified(), Uri.fromFile(file), 
          false);
        photos.add(photo);
      }
    }
    for (int i = 0; ; i++)
    {
      if ((children == null) || (i >= children.length))
        return;
      String childName = children[i].getName().toLowerCase();
      // A match needs a regular file of more than 51200 bytes with ".jpg", ".png" or ".jpeg"
      // anywhere in its lowercased name, so "a.JPG.bak" also matches.
      if ((children[i].length() > FILTER_FILE_LENGTH) && (children[i].isFile()) && ((childName.indexOf(".jpg") != -1) || (childName.indexOf(".png") != -1) || (childName.indexOf(".jpeg") != -1)))
      {
        CustomFilePathCompare photo = new CustomFilePathCompare(children[i].lastModified(), Uri.fromFile(children[i]), 
          false);
        photos.add(photo);
        continue;
      }
      if ((!children[i].isDirectory()) || (children[i].getName().indexOf(".") != -1))
        continue;
      recursionFiles(children[i], photos);
    }
  }

  private void setImageView(String path, ImageViewExt imageView)
  {
    Bitmap bitmap = getBitmapFromMemoryCache(path);
    if (bitmap != null)
    {
      imageView.setImageBitmap(bitmap);
      return;
    }
    imageView.setImageResource(R.drawable.empty_photo);
  }

  //加缓存
  public void addBitmapToMemoryCache(String path, Bitmap bitmap)
  {
    // An existing entry is kept, so when two tasks decode the same path, the first one stored
    // wins.
    if (getBitmapFromMemoryCache(path) == null)
    {
      mMemoryCache.put(path, bitmap);
    }
  }

  public void addItems(ArrayList<CustomFilePathCompare> medias)
  {
    mList.addAll(medias);
    notifyDataSetChanged();
  }
/**
 * 从文件得到Bitmap
 * @param path 文件的路径
 * @return 返回Bitmap
 */
  public Bitmap getBitmapFromFile(String path)
  {
    // A first pass reads only the image size, so the sample factor is chosen before any pixels are
    // decoded.
    BitmapFactory.Options opts = new BitmapFactory.Options();
    opts.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, opts);
    opts.inJustDecodeBounds = false;
    int h = opts.outHeight;
    int w = opts.outWidth;
    int w_scale = w / DISPLAY_WIDTH;
    int h_scale = h / DISPLAY_HEIGHT;
    // The smaller ratio is used so neither side falls under 200 pixels: 1000x600 gives 5 and 3, so
    // scale 3; a side under 200 gives 0, which falls back to 1.
    int scale = (w_scale >= h_scale) ? h_scale : w_scale;
    if (scale > 0) {
      opts.inSampleSize = scale;
    } else {
      opts.inSampleSize = 1;
    }
    Bitmap bmp = BitmapFactory.decodeFile(path, opts);
    return ThumbnailUtils.extractThumbnail(bmp, DISPLAY_WIDTH,
            DISPLAY_HEIGHT, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
  }

  public Bitmap getBitmapFromMemoryCache(String path)
  {
    return mMemoryCache.get(path);
  }

  public PhotoListAdapter.CustomFilePathCompare getItem(int position)
  {
    return this.mList.get(position);
  }

  /**
   * The tag is reset to the current path on every bind, so a recycled view no longer matches a
   * task started for its previous item.
   */
  public View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
      convertView = inflater.inflate(this.mResource, null);
    ImageViewExt imageViewExt = (ImageViewExt)convertView.findViewById(R.id.head_photo_img);
    imageViewExt.setTag(getItem(position).imageUri.getPath());
    setImageView(getItem(position).imageUri.getPath(), imageViewExt);
    imageViewExt.setOnClickListener(new PhotoListAdapter.ImageOnclickListener(getItem(position)));
    return convertView;
  }

  /**
   * Records the visible range, and loads only on the first call that reports visible items, so
   * thumbnails appear without waiting for a scroll to stop.
   */
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    this.mFirstVisibleItem = firstVisibleItem;
    this.mVisibleItemCount = visibleItemCount;
    if ((this.isFirstEnter) && (this.mVisibleItemCount > 0))
    {
      loadBitmaps(this.mFirstVisibleItem, this.mVisibleItemCount);
      this.isFirstEnter = false;
    }
  }

  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    // No loading happens while the grid scrolls.
    if (scrollState == SCROLL_STATE_IDLE)
      loadBitmaps(this.mFirstVisibleItem, this.mVisibleItemCount);
  }

  /**
   * Decodes one path off the main thread and caches it; the result flag tells onPostExecute
   * whether this task did the decode.
   */
  class BitmapWorkerTask extends AsyncTask<String, Void, Boolean>
  {
    private Bitmap bitMap;
    private String imageUrl;

    BitmapWorkerTask()
    {
    }

    private Bitmap downloadBitmap(String path)
    {
      return PhotoListAdapter.this.getBitmapFromFile(path);
    }

    protected Boolean doInBackground(String[] paths)
    {
      this.imageUrl = paths[0];
      //可以显示图片的话
      if (PhotoListAdapter.this.getBitmapFromMemoryCache(this.imageUrl) != null) {
        return Boolean.valueOf(false);
      }
      this.bitMap = downloadBitmap(this.imageUrl);
      if (this.bitMap != null)
      {
        //将图片加入缓存
        PhotoListAdapter.this.addBitmapToMemoryCache(this.imageUrl, this.bitMap);
      }
      // True even when decoding returned null, which is why onPostExecute checks the bitmap
      // itself.
      return Boolean.valueOf(true);
    }

    protected void onPostExecute(Boolean loaded)
    {
      super.onPostExecute(loaded);
      if (loaded.booleanValue())
      {
        // Finds the view by its path tag; this is null when the tile scrolled away or was rebound
        // to another path.
        ImageViewExt imageView = (ImageViewExt)PhotoListAdapter.this.mGridView.findViewWithTag(this.imageUrl);
        if ((imageView != null) && (this.bitMap != null))
          imageView.setImageBitmap(this.bitMap);
      }
    }
  }

  public static class CustomFilePathCompare
          implements Comparable<CustomFilePathCompare>
  {
    final Uri imageUri;
    private final long lastModify;
    private boolean isCamera;

    public CustomFilePathCompare(long lastModify,Uri imageUri,boolean isCamera)
    {
      this.lastModify = lastModify;
      this.imageUri = imageUri;
      this.isCamera = isCamera;
    }

    // Newest first
    public int compareTo(PhotoListAdapter.CustomFilePathCompare other)
    {
      // Reversed comparison: the larger time compares as smaller, so it comes earlier after
      // sorting.
      if (other.lastModify > this.lastModify)
        return 1;
      if (other.lastModify == this.lastModify)
        return 0;
      return -1;
    }

    public boolean isCamera()
    {
      return this.isCamera;
    }
  }

  class ImageOnclickListener
          implements View.OnClickListener
  {
    private final PhotoListAdapter.CustomFilePathCompare imageFile;

    public ImageOnclickListener(PhotoListAdapter.CustomFilePathCompare imageFile)
    {
      this.imageFile = imageFile;
    }

    /**
     * The camera tile asks the camera app to write into a new file from the activity, with the
     * result returned under TAKE_PHOTO; other tiles pass their URI to the activity's crop step.
     */
    public void onClick(View view)
    {
      if (this.imageFile.isCamera())
      {
        Uri outputUri = Uri.fromFile(PhotoListAdapter.this.activity.getOutputMediaFile());
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", outputUri);
        PhotoListAdapter.this.activity.startActivityForResult(intent, ProfileActivity.TAKE_PHOTO);
        return;
      }
      PhotoListAdapter.this.activity.cropPhoto(this.imageFile.imageUri);
    }
  }

  private class PhotoMemoryCache extends LruCache<String, Bitmap>
  {
    public PhotoMemoryCache(int maxSize)
    {
      super(maxSize);
    }

    protected int sizeOf(String key, Bitmap bitmap)
    {
      return bitmap.getByteCount();
    }
  }
}
