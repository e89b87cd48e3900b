/*
 * Keeps Robolectric's usual class-loading configuration but also lets its sandbox acquire every
 * class under com.sun.android., so the app and its tests run against the sandboxed Android
 * framework.
 */
package com.sun.android;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric never loads a class whose name starts with "com.sun." into its sandbox, and this
 * app's package is com.sun.android: outside the sandbox ChangeEasy would meet plain android-all
 * classes with no Application and no main Looper. This runner lets the sandbox acquire the app's
 * own classes as well.
 */
public class ChangeEasyTestRunner extends RobolectricTestRunner
{
    public ChangeEasyTestRunner(Class<?> testClass) throws InitializationError
    {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method)
    {
        // The builder copied from the default configuration only hands every existing setting to
        // the new instance, so nothing else changes.
        InstrumentationConfiguration.Builder b =
                new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods,
                b.instrumentedPackages, b.instrumentedClasses, b.classesToNotAcquire,
                b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument,
                b.classesToNotInstrumentRegex)
        {
            @Override
            public boolean shouldAcquire(String name)
            {
                // The prefix ends with a dot, so other com.sun packages still follow the default
                // rule.
                return name.startsWith("com.sun.android.") || super.shouldAcquire(name);
            }
        };
    }
}
