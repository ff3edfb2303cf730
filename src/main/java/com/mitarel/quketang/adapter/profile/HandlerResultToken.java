/*
 * Subclassing TypeToken captures HandlerResult as the target type Gson parses server replies into.
 */
package com.mitarel.quketang.adapter.profile;

import com.google.gson.reflect.TypeToken;
import com.mitarel.quketang.model.HandlerResult;

class HandlerResultToken extends TypeToken<HandlerResult>
{
  final CityUpdateCallback callback;

  HandlerResultToken(CityUpdateCallback cityUpdateCallback)
  {
    this.callback = cityUpdateCallback;
  }
}
