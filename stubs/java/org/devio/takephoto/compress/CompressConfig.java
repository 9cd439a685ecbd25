// Stand-in for TakePhoto (org.devio.takephoto): compression settings. The project only passes null
// (no compression; it compresses with Luban itself), so this holds nothing. Written from the project's calls.
package org.devio.takephoto.compress;

public class CompressConfig {
}
