/*
 * Checks the generated resource tables against the runtime resources: every id in six R classes
 * must map back to the same type and entry name, the manifest's Play Services meta-data must equal
 * the resource integer, the ad view attributes must read through their styleable, and only the
 * translucent theme selector may set window translucency.
 */
package com.DalneVia.AtakStrike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest
{

    /**
     * Packages whose R classes are walked; the count check below assumes these six.
     */
    private static final String[] PACKAGES = {
        "com.DalneVia.AtakStrike",
        "com.google.android.gms.admob.impl.license",
        "com.google.android.gms.admob.license",
        "com.google.android.gms.common.license",
        "com.google.android.gms.gass",
        "com.google.android.gms.gass.license"
    };

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdOfTheSixRClassesResolvesToItsResource() throws Exception
    {
        Resources resources = context.getResources();
        int checked = 0;
        for (String name : PACKAGES)
        {
            for (Class<?> type : Class.forName(name + ".R").getClasses())
            {
                String typeName = type.getSimpleName();
                // Styleable fields hold attribute arrays and indexes rather than resource ids, so
                // they cannot be resolved by id.
                if (typeName.equals("styleable"))
                {
                    continue;
                }
                for (Field field : type.getFields())
                {
                    int id = field.getInt(null);
                    String where = name + ".R." + typeName + "." + field.getName();
                    assertEquals(where, typeName, resources.getResourceTypeName(id));
                    // Entry names may contain dots while field names cannot, so a style like
                    // Theme.Foo appears as field Theme_Foo; replacing dots makes the two
                    // comparable.
                    assertEquals(where, field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
                    checked++;
                }
            }
        }
        // 132 ids in total across the six classes, 22 times six; adding or removing any resource
        // changes the count and fails the test.
        assertEquals(6 * 22, checked);
    }

    @Test
    public void manifestCarriesThePlayServicesVersion() throws Exception
    {
        int version = context.getPackageManager()
            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
            .metaData.getInt("com.google.android.gms.version");
        assertEquals(context.getResources().getInteger(R.integer.google_play_services_version), version);
    }

    @Test
    public void adsAttrsReadsTheAdViewAttributes()
    {
        AttributeSet attributes = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.adSize, "BANNER")
            .addAttribute(R.attr.adUnitId, "unit")
            .build();
        TypedArray values = context.obtainStyledAttributes(attributes, R.styleable.AdsAttrs);
        assertEquals("BANNER", values.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("unit", values.getString(R.styleable.AdsAttrs_adUnitId));
        // adSizes is not in the attribute set, so its slot reads null.
        assertNull(values.getString(R.styleable.AdsAttrs_adSizes));
        values.recycle();
    }

    @Test
    public void onlyTheTranslucentSelectorIsTranslucent()
    {
        assertTrue(isTranslucent(R.style.UnityThemeSelector_Translucent));
        assertFalse(isTranslucent(R.style.UnityThemeSelector));
    }

    private boolean isTranslucent(int style)
    {
        // With a one-entry attribute array the value sits at index 0; false is returned when the
        // style does not set it.
        TypedArray values = context.obtainStyledAttributes(style, new int[] { android.R.attr.windowIsTranslucent });
        boolean translucent = values.getBoolean(0, false);
        values.recycle();
        return translucent;
    }
}
