package com.zaltenex.edu.component.setting;

import android.content.Context;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;

/**
 * Keeps the application context so the component never holds on to an activity. Enabled starts
 * true and nothing in this class changes it.
 */
public class SettingComponent extends BaseComponent {

  private boolean enabled = true;

  private Context context;

  public SettingComponent(Context context) {
    this.context = context.getApplicationContext();
  }

  @Override protected void onInit() {

  }

  @Override protected void onDestroy() {

  }

  public boolean getEnabled(){
    return enabled;
  }

  @Override public ComponentType getType() {
    return ComponentType.Setting;
  }
}
