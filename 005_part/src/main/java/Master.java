/*
 * Turns each GUI event passed to callback into calls on a World built on an MFDev device of 420 by
 * 420. GUI hands over the camera box, drawing area and radios through setTargets. This must happen
 * before the CB_INIT event, because init dereferences all of them. bfc and shd map radio labels
 * onto the WireVP and ShadeVP mode constants.
 */
import Controls.CB;
import Controls.Ctrl;
import Controls.MalFeld;
import Controls.Radio;

import Obvilix.AbCaM;
import Obvilix.Device;
import Obvilix.MFDev;
import Obvilix.ShadeVP;
import Obvilix.WireVP;

public class Master implements CB, Ctrl {
  public static final int WIDTH = 420;    // Breite des Malfelds
  public static final int HEIGHT = 420;   // Hoehe

  private AbCaM abcam;
  private MalFeld malFeld;
  /**
   * Device and World are created together with this object, before setTargets, and get the drawing
   * area and camera only later in init.
   */
  private Device device = new MFDev(WIDTH, HEIGHT);
  private World world = new World(device, WIDTH, HEIGHT);

  private Radio bfcRad;
  private Radio shadeRad;
  private Radio sceneRad;
  private Radio lightRad;

  public static final int CB_QUIT = -1;
  public static final int CB_INIT = 0;
  public static final int CB_RESET = 1;
  public static final int CB_SHADE = 2;
  public static final int CB_MAUS = 3;
  public static final int CB_BFC = 4;
  public static final int CB_SHD = 5;
  public static final int CB_SCENE = 6;
  public static final int CB_LIGHT = 7;
  public static  final String BFC_NONE = "None";
  public static final String BFC_DOTS = "Dots";
  public static final String BFC_HIDE = "Hide";

  public static final String SHD_FLAT = "Flat";
  public static final String SHD_GOUR = "Gouraud";

  public void setTargets(AbCaM abcam, MalFeld malFeld, Radio bfcRad, Radio shadeRad, 
			 Radio sceneRad, Radio lightRad) {
    this.abcam = abcam;
    this.malFeld = malFeld;
    this.bfcRad = bfcRad;
    this.shadeRad = shadeRad;
    this.sceneRad = sceneRad;
    this.lightRad = lightRad;
  }

  private void init() {
    device.init(malFeld);
    world.init(abcam);

    // Each radio is set to the same default its mode gets here, Dots and Flat, so the radio
    // display and World agree. setBFC and setShade use the viewpipes World creates in reset, so
    // those must exist by this point.
    bfcRad.setActiveItem(BFC_DOTS);
    bfc(BFC_DOTS);
    shadeRad.setActiveItem(SHD_FLAT);
    shd(SHD_FLAT);
    // Index 0 matches the scene and light that World's initScene and initLicht assign.
    sceneRad.setActiveItem(World.SCENES[0]);
    lightRad.setActiveItem(World.LIGHTS[0]);
  }

  public void callback(int id, Object target, Object arg) {
    switch(id) {
      case CB_INIT:  init();		  
                     break;
      case CB_QUIT:  System.exit(0);
                     break;
      case CB_RESET: world.reset();
                     break;
      case CB_SHADE: world.shade();
                     break;
      // The cast throws ClassCastException if arg is not a String, and a null arg makes bfc and
      // shd fail on equals.
      case CB_BFC:   bfc((String)arg);
                     break;
      case CB_SHD:   shd((String)arg);
                     break;
      case CB_SCENE: world.changeScene((String)arg);
                     break;
      case CB_LIGHT: world.changeLight((String)arg);
                     break;
      // Mouse events are accepted but ignored; an unknown id only prints an error.
      case CB_MAUS:  break;
      default:       System.err.println("Error in Master::callback - Wrong ID: " +
                                         id);
    }
  }

  /**
   * Maps the label to the hide mode that WireVP's setHideMode takes.
   */
  private void bfc(String state) {
    if (state.equals(BFC_NONE))
      world.setBFC(WireVP.BFC_NONE);
    else if (state.equals(BFC_DOTS))
      world.setBFC(WireVP.BFC_DOTS); 
    else if (state.equals(BFC_HIDE))
      world.setBFC(WireVP.BFC_HIDE);
    else System.err.println("Master::bfc: Error - unknown BFC-Modus: " + 
                            state); 
  }

  /**
   * Maps the label to the ShadeVP mode.
   */
  private void shd(String state) {
    if (state.equals(SHD_FLAT))
      world.setShade(ShadeVP.SHADE_FLAT);
    else if (state.equals(SHD_GOUR))
      world.setShade(ShadeVP.SHADE_GOURAUD);
    else System.err.println("Master::shd: Error - unknown Shade-Modus: " + 
                            state); 
  }
}
