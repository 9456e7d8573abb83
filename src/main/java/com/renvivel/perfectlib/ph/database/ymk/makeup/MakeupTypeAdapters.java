package com.renvivel.perfectlib.ph.database.ymk.makeup;

import com.renvivel.perfectlib.ph.database.ymk.makeup.Makeup.Look.Effect.Palette.Colors.ColorEntry;

import java.lang.reflect.Type;

import u60.e_2;
import u60.f_2;
import u60.h_2;

/**
 * Registers the shared deserializer for ColorEntry, so both fields below use the same instance.
 */
public abstract class MakeupTypeAdapters {

    public static final GuidTextDeserializer deserializer = new GuidTextDeserializer();

    public static final u60.a_2 typeAdapters = new u60.b_2()
            .b(Makeup.Look.Effect.Palette.Colors.ColorEntry.class, deserializer)
            .a();

    public static class GuidTextDeserializer implements e_2 {

        @Override
        public Object a(f_2 root, Type type, u60.d_2 context) {
            return deserialize(root, type, context);
        }

        public ColorEntry deserialize(f_2 root, Type type, u60.d_2 context) {
            // When root.o() holds, the whole value becomes the inner text and the guid is empty.
            if (root.o()) {
                return new ColorEntry("", root.i());
            }

            // A key that obj.z does not report falls back to an empty string instead of failing.
            final h_2 obj = root.g();
            return new ColorEntry(
                    obj.z("attr_guid") ? obj.y("attr_guid").i() : "",
                    obj.z("inner_text") ? obj.y("inner_text").i() : ""
            );
        }
    }
}
