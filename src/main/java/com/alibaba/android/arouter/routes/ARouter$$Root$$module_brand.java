package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root for the brand route group, in the generated style: the tree holds ARouter$$Group$$brand but
 * no root that names it, so /brand/... paths would not resolve.
 */
public class ARouter$$Root$$module_brand implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("brand", ARouter$$Group$$brand.class);
  }
}
