/*
 * Lists the user's notifications, each with a fixed avatar and sender name, the message text and a
 * formatted time. Rows reuse their inflated views through a ViewHolder kept in the view's tag, and
 * addItems appends to the list and refreshes the view.
 */
package com.mitarel.quketang.adapter.profile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pkmmte.view.CircularImageView;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.ListBaseAdapter;
import com.mitarel.quketang.model.Profile.Notification;
import com.mitarel.quketang.ui.ActionBarBaseActivity;
import com.mitarel.quketang.util.StringUtil;

import java.util.ArrayList;

public class UserNotificationAdapter extends ListBaseAdapter<Notification>
{
  private ActionBarBaseActivity mActivity;

  public UserNotificationAdapter(Context context, int resource, ActionBarBaseActivity activity)
  {
    super(context, resource);
    this.mActivity = activity;
  }

  public void addItems(ArrayList<Notification> list)
  {
    mList.addAll(list);
    notifyDataSetChanged();
  }

  /**
   * Returns zero both for a null list and an empty one, so an adapter with no data shows no rows.
   */
  public int getCount()
  {
    if ((this.mList != null) && (this.mList.size() > 0))
      return this.mList.size();
    return 0;
  }

  public Object getItem(int position)
  {
    return super.getItem(position);
  }

  public long getItemId(int position)
  {
    return super.getItemId(position);
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    UserNotificationAdapter.ViewHolder holder;
    // A new row is inflated and its four child views are looked up once and stored in the tag; a
    // recycled row gets them back from the tag.
    if (convertView == null)
    {
              convertView = inflater.inflate(mResource, null);
      holder = new UserNotificationAdapter.ViewHolder();
      holder.mUserAvatar = ((CircularImageView)convertView.findViewById(R.id.profile_message_user_avatar));
      holder.mUserName = ((TextView)convertView.findViewById(R.id.profile_message_user_name));
      holder.mTime = ((TextView)convertView.findViewById(R.id.profile_message_time));
      holder.mContent = ((TextView)convertView.findViewById(R.id.profile_message_content));
      convertView.setTag(holder);
    }
    else{
    holder = (UserNotificationAdapter.ViewHolder)convertView.getTag();
            }
    Notification notification = this.mList.get(position);
    holder.mUserAvatar.setImageDrawable(this.mContext.getResources().getDrawable(R.drawable.qu_notify_avatar));
            holder.mUserName.setText("学院君");
            holder.mContent.setText(notification.message.trim());
            // createdTime must be a whole number in text form; anything else makes Long.parseLong
            // throw NumberFormatException out of getView.
            holder.mTime.setText(StringUtil.timeFormat(Long.parseLong(notification.createdTime)));

    return convertView;
  }

  /**
   * Caches a row's child views so rebinding a recycled row skips the findViewById lookups.
   */
  public static class ViewHolder
  {
    public TextView mContent;
    public TextView mTime;
    public CircularImageView mUserAvatar;
    public TextView mUserName;

  }
}
