/*
 * Base data type whose writeJson goes through JsonMapper's serialize Gson and whose isValid
 * returns true unless a subclass overrides it.
 */
package com.lorsato.data.base;

import com.lorsato.data.JsonMapper;
import com.lorlanex.android.platform.server.base.ICheckable;
import com.lorlanex.android.platform.server.base.IJsonable;

public class BaseData implements IJsonable, ICheckable {


    @Override
    public String writeJson() {
        return JsonMapper.toJsonable(this);
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
