/*
 * Fills the static fields of ProtoDescriptors when its a method receives a root. It stores the
 * root first, then takes elements 0, 1 and 2 of the root's d() list as the EventPacket, Nested and
 * Meta descriptors, and wraps each one in an eg table with a name array. EventPacket.a_() and
 * MetaMessage.a_() later read the EventPacket and Meta tables.
 */
package com.belroria.event;

import com.google.a.di;
import com.google.a.dj;
import com.google.a.dq;
import com.google.a.eg;

final class DescriptorAssigner implements dj {
    @Override
    public dq a(
            di root) {
      // Stored before the lookups below, because each lookup goes through
      // ProtoDescriptors.getDescriptor(), which returns this field and is null until it is set.
      ProtoDescriptors.descriptor = root;
      ProtoDescriptors.internal_static_com_belroria_event_EventPacket_descriptor =
        ProtoDescriptors.getDescriptor().d().get(0);
      ProtoDescriptors.internal_static_com_belroria_event_EventPacket_fieldAccessorTable = new
        eg(
          ProtoDescriptors.internal_static_com_belroria_event_EventPacket_descriptor,
          new String[] { "Event", "", "Meta", "UserCount", });
      ProtoDescriptors.internal_static_com_belroria_event_Nested_descriptor =
        ProtoDescriptors.getDescriptor().d().get(1);
      ProtoDescriptors.internal_static_com_belroria_event_Nested_fieldAccessorTable = new
        eg(
          ProtoDescriptors.internal_static_com_belroria_event_Nested_descriptor,
          new String[] { "", "", "", "", });
      ProtoDescriptors.internal_static_com_belroria_event_Meta_descriptor =
        ProtoDescriptors.getDescriptor().d().get(2);
      ProtoDescriptors.internal_static_com_belroria_event_Meta_fieldAccessorTable = new
        eg(
          ProtoDescriptors.internal_static_com_belroria_event_Meta_descriptor,
          new String[] { "", "Txt", });
      return null;
    }
  }
