package com.obrotor.android;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Field;

public class ResourceIdsTest {

    /** The hand-written R is compiled, so each of its ids must match the one aapt gave. */
    @Test
    public void everyResourceOfTheHandWrittenRIsPinnedAtItsId() throws Exception {
        int compared = 0;
        for (Class<?> type : R.class.getClasses()) {
            Class<?> built = Class.forName("in.srain.cube.views.ptr.R$" + type.getSimpleName());
            for (Field field : type.getFields()) {
                try {
                    assertEquals(field.getName(), built.getField(field.getName()).getInt(null), field.getInt(null));
                    compared++;
                } catch (NoSuchFieldException notInTheTable) {
                    // a resource of a library that this build does not hold
                }
            }
        }
        // as many as public.xml pins
        assertEquals(88, compared);
    }
}
