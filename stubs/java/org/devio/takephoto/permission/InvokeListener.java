// Stand-in for TakePhoto (org.devio.takephoto): the activity's permission check before each TakePhoto
// call. Written from the project's calls.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
