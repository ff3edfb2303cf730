package com.mitarel.quketang.adapter.profile;

import com.mitarel.quketang.view.ESTextView;

/**
 * Holds a row's text view for a city list row.
 */
final class CityListAdapter$ViewHolder
{
  ESTextView text;
  final CityListAdapter adapter;

  CityListAdapter$ViewHolder(CityListAdapter cityListAdapter)
  {
    this.adapter = cityListAdapter;
  }
}
