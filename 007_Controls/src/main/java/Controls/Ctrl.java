/*
 * Holds shared constants for the control classes: padding, default colours, border modes,
 * orientations, and the GridBagConstraints anchors renamed by compass direction.
 */
package Controls;

import java.awt.Color;
import java.awt.GridBagConstraints;

public interface Ctrl {
  int PAD = 5;
  Color FG = Color.black;
  Color BG = Color.lightGray;
  /**
   * CtrlBox.paint reads these border modes: NONE draws nothing, RAND draws a raised 3D frame, and
   * NAME draws the frame plus the box name.
   */
  int NONE = 0, RAND = 1, NAME = 2;
  int HORZ = 0, VERT = 1;
  int C = GridBagConstraints.CENTER, N = GridBagConstraints.NORTH, NE = GridBagConstraints.NORTHEAST,
    E = GridBagConstraints.EAST, SE = GridBagConstraints.SOUTHEAST,
    S = GridBagConstraints.SOUTH, SW = GridBagConstraints.SOUTHWEST,
    W = GridBagConstraints.WEST, NW = GridBagConstraints.NORTHWEST;
  int LOAD = 0, SAVE = 1;
  int STD = 0, PPM = 1;
}
