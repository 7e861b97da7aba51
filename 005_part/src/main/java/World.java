/*
 * Builds every selectable scene and lighting setup once, into arrays indexed in step with SCENES
 * and LIGHTS, and switches Welt's scene and licht between them by label. reset rebuilds the camera
 * and two viewpipes from the current scene: a wireframe WireVP and a lit ShadeVP. The stored
 * bfcModus and shadeModus are reapplied to the new pipes, so a rebuild keeps the chosen modes. The
 * wireframe is redrawn on mode and view changes; the shaded image appears only when shade is
 * called.
 */
import Obvilix.Beleuchtung;
import Obvilix.Device;
import Obvilix.Kamera;
import Obvilix.Kugel;
import Obvilix.Punkt;
import Obvilix.RichtungsLicht;
import Obvilix.Scene;
import Obvilix.ShadeVP;
import Obvilix.SpotLicht;
import Obvilix.TR4;
import Obvilix.Vektor;
import Obvilix.ViewPipe;
import Obvilix.Welt;
import Obvilix.WireVP;

public class World extends Welt {
  private Kamera cam;
  private double format;
  private ViewPipe wireVp;
  private ViewPipe shadeVp;

  private int bfcModus;
  private int shadeModus;
  public static final String[] SCENES = {"Kugeln(n)", "Kugeln(16, m)", 
                                         "Kugel(8)", "Kugel(32)", "Kugel(64)"};
  public static final String[] LIGHTS = {"Ambient", "Sonne", "Strahler", "Spot",
                                         "Laser", "2 Spots"};
  private Scene[]  scenes = new Scene[SCENES.length];
  private Beleuchtung[] lichts = new Beleuchtung[LIGHTS.length];

  public World(Device device, int hSize, int vSize) {
    super(device);
    // The cast forces floating division: 420 by 420 gives 1.0, and 640 by 480 would give 1.333
    // instead of the integer 1.
    format = (double)hSize / vSize;
    initScene_0();
    initScene_1();
    initScene_2();
    initScene_3();
    initScene_4();
    initLicht_0();
    initLicht_1();
    initLicht_2();
    initLicht_3();
    initLicht_4();
    initLicht_5();
  }

  public void initScene() {
    super.scene = scenes[0];
  }

  public void initLicht() {
    super.licht = lichts[0];
  }

  public void reset() {
    cam = super.caM.reset(this, format);
    wireVp = new WireVP(super.scene, cam, super.device);
    shadeVp = new ShadeVP(super.scene, cam, super.device, super.licht);
    setBFC(bfcModus);
    setShade(shadeModus);
    wireVp.showScene();
  }

  public void changeScene(String scene) {
    // Linear search by label; an unknown label keeps the current scene, but reset still runs.
    for (int i=0; i<SCENES.length; i++)
      if (scene.equals(SCENES[i])) {
        super.scene = scenes[i];
	break;
      }
    reset();
  }

  public void changeLight(String licht) {
    for (int i=0; i<LIGHTS.length; i++)
      if (licht.equals(LIGHTS[i])) {
        super.licht = lichts[i];
	break;
      }
    // Only the shaded pipe takes the light, so only it is rebuilt, using the camera from the last
    // reset; nothing is drawn until shade is called.
    shadeVp = new ShadeVP(super.scene, cam, super.device, super.licht);
    setShade(shadeModus);
  }

  public void viewChanged() {
    wireVp.showScene();
  }

  public void shade() {
    shadeVp.showScene();
  }

  public void setBFC(int modus) {
    bfcModus = modus;
    ((WireVP)wireVp).setHideMode(modus);
    wireVp.showScene();
  }

  public void setShade(int modus) {
    shadeModus = modus;
    ((ShadeVP)shadeVp).setShadeMode(modus);
  }

  private void initScene_0() {
    scenes[0] = new Scene();
    // Four Kugel objects with first arguments 4, 8, 16 and 32, placed 2 units from the origin on
    // the positive and negative y and x axes.
    scenes[0].add(new Kugel(4, TR4.translate(0,2,0)));
    scenes[0].add(new Kugel(8, TR4.translate(0,-2,0)));
    scenes[0].add(new Kugel(16, TR4.translate(-2,0,0)));
    scenes[0].add(new Kugel(32, TR4.translate(2,0,0)));
  }

  private void initScene_1() {
    scenes[1] = new Scene();
    // All four keep first argument 16 and vary the second through 1, 2, 4 and 8, at the same
    // positions as scene 0.
    scenes[1].add(new Kugel(16, 1, TR4.translate(0,2,0)));
    scenes[1].add(new Kugel(16, 2, TR4.translate(0,-2,0)));
    scenes[1].add(new Kugel(16, 4, TR4.translate(-2,0,0)));
    scenes[1].add(new Kugel(16, 8, TR4.translate(2,0,0)));
  }

  private void initScene_2() {
    scenes[2] = new Scene();
    scenes[2].add(new Kugel(8));
  }

  private void initScene_3() {
    scenes[3] = new Scene();
    scenes[3].add(new Kugel(32));
  }

  private void initScene_4() {
    scenes[4] = new Scene();
    scenes[4].add(new Kugel(64));
  }


  private void initLicht_0() {
    // The only entry with no added light, built with 1.0 where the others use 0.5 or 0.0.
    lichts[0] = new Beleuchtung(1.0);
  }

  private void initLicht_1() {
    lichts[1] = new Beleuchtung(0.5);
    lichts[1].add("Sonne", new RichtungsLicht(new Vektor(1.0,1.0,0.0), 1.0));
  }

  private void initLicht_2() {
    lichts[2] = new Beleuchtung(0.0);
    // Spot on the z axis at 4 aiming along -z with angle 60; lights 3 and 4 move it to 3 and 2 and
    // narrow the angle to 20 and 0.01.
    SpotLicht spot = new SpotLicht(new Punkt(0.0,0.0,4.0), new Vektor(0.0,0.0,-1.0), 1.0);
    spot.setAngle(60.0);
    spot.setL_e(1.0);
    lichts[2].add("Spot", spot);
  }

  private void initLicht_3() {
    lichts[3] = new Beleuchtung(0.0);
    SpotLicht spot = new SpotLicht(new Punkt(0.0,0.0,3.0), new Vektor(0.0,0.0,-1.0), 1.0);
    spot.setC2(0.01);
    spot.setAngle(20.0);
    spot.setL_e(0.0);
    lichts[3].add("Spot", spot);
  }

  private void initLicht_4() {
    lichts[4] = new Beleuchtung(0.0);
    SpotLicht spot = new SpotLicht(new Punkt(0.0,0.0,2.0), new Vektor(0.0,0.0,-1.0), 1.0);
    spot.setC2(0.0);
    spot.setAngle(0.01);
    spot.setL_e(5.0);
    lichts[4].add("Spot", spot);
  }

  private void initLicht_5() {
    lichts[5] = new Beleuchtung(0.0);
    // Combines an angle 60 spot on the z axis with an angle 20 spot at x = -3 aiming along +x.
    SpotLicht spot1 = new SpotLicht(new Punkt(0.0,0.0,4.0), new Vektor(0.0,0.0,-1.0), 0.5);
    SpotLicht spot2 = new SpotLicht(new Punkt(-3.0,0.0,0.0), new Vektor(1.0,0.0,0.0), 1.0);
    spot1.setAngle(60.0);
    spot1.setL_e(1.0);
    spot2.setAngle(20.0);
    spot2.setL_e(5.0);
    lichts[5].add("Spot (weit)", spot1);
    lichts[5].add("Spot (schmal)", spot2);
  }
  
}
