/*
 * Handles a tap on a row of the city list. In province mode it reopens the profile screen to list
 * that province's cities. In city mode it builds a province-and-city string and hands it to the
 * adapter to send to the server.
 */
package com.mitarel.quketang.adapter.profile;

import android.os.Bundle;
import android.view.View;

import com.mitarel.quketang.view.ESTextView;

class CityItemClickListener
  implements View.OnClickListener
{
  final int position;
  final CityListAdapter adapter;

  CityItemClickListener(CityListAdapter cityListAdapter, int position)
  {
    this.adapter = cityListAdapter;
    this.position = position;
  }

  public void onClick(View view)
  {
    if (this.adapter.type.equals("province"))
    {
      String province = ((ESTextView)view).getText().toString();
      Bundle bundle = new Bundle();
      bundle.putString("tagId", "city");
      bundle.putString("title", "选择城市");
      bundle.putString("areaIndexKey", province);
      this.adapter.activity.app.mEngine.runNormalPluginWithBundle("ProfileActivity", this.adapter.activity, bundle);
    }
    else
    {
      if (!this.adapter.type.equals("city"))
        return;

      // Province key, one space, then the city at this row from the static CITY map, so key "A"
      // and row entry "B" give "A B"; any other adapter type was already ignored above.
      String cityValue = this.adapter.indexKey + " " + CityListAdapter.CITY.get(this.adapter.indexKey).get(this.position);
      this.adapter.sendCity2Server(cityValue);
    }
  }
}
