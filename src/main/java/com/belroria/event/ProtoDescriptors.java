/*
 * Holds the descriptor root, plus the descriptor and eg table for EventPacket, Nested and Meta, as
 * package statics. The static initializer hands descriptorData and a new DescriptorAssigner to
 * di.a. DescriptorAssigner.a is the code that writes all of these fields.
 */
package com.belroria.event;

import com.google.a.cx;
import com.google.a.di;
import com.google.a.eg;

public final class ProtoDescriptors {
  static cx
    internal_static_com_belroria_event_EventPacket_descriptor;
  static
      eg
      internal_static_com_belroria_event_EventPacket_fieldAccessorTable;
  static cx
    internal_static_com_belroria_event_Nested_descriptor;
  static
      eg
      internal_static_com_belroria_event_Nested_fieldAccessorTable;
  static cx
    internal_static_com_belroria_event_Meta_descriptor;
  static
      eg
      internal_static_com_belroria_event_Meta_fieldAccessorTable;
  static  di
      descriptor;

  static {
    String[] descriptorData = {
      "",
      ""
    };
    DescriptorAssigner assigner =
        new DescriptorAssigner();
    di.a(descriptorData,
      new di[] { }, assigner);
  }

  /**
   * Returns null until DescriptorAssigner.a has stored the root.
   */
  public static di getDescriptor() {
    return descriptor;
  }
}
