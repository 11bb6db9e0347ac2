/*
 * An empty class that carries only the BindingBuildInfo annotation.
 */
package com.lorsavex.connect.app;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
