// Stand-in for XXPermissions (com.hjq.permissions), which is not served: the type that
// XXPermissions.interceptor(..) takes (the app's PermissionInterceptor implements it).
package com.hjq.permissions;

public interface IPermissionInterceptor {
}
