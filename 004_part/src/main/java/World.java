/*
 * Holds the 3D wireframe scene, the camera and the view pipeline that draws them onto the device.
 * Choosing a scene rebuilds all three from scratch and draws once; view changes then adjust the
 * existing camera and redraw. Because cam and vp are created only in changeScene, init or
 * changeScene must run before changeView.
 */
import Obvilix.Device;
import Obvilix.Dodekaeder;
import Obvilix.EasyCam;
import Obvilix.Ikosaeder;
import Obvilix.Kamera;
import Obvilix.LA4;
import Obvilix.Oktaeder;
import Obvilix.Punkt;
import Obvilix.Scene;
import Obvilix.TR4;
import Obvilix.Tetraeder;
import Obvilix.Vektor;
import Obvilix.ViewPipe;
import Obvilix.WireVP;
import Obvilix.Wuerfel;

public class World {

	private Device device;

	// Width of the virtual screen:
	private int breite;

	// Height of the virtual screen:
	private int hoehe;

	// Factors for changing the view:
	private final static double FAKTOR = 0.95;
	/**
	 * One rotation step is 2π/120 radians, that is 3 degrees, so 120 clicks make a full turn;
	 * FAKTOR is the zoom step handed to the camera.
	 */
	private final static double WINKEL = 2 * Math.PI / 120.0;

	public final static String SCENE_ALL = "All";
	public final static String SCENE_TETRA	= "Tetraeder";
	public final static String SCENE_CUBE = "Wuerfel";
	public final static String SCENE_OKTA = "Oktaeder";
	public final static String SCENE_DODEKA = "Dodekaeder";
	public final static String SCENE_IKOSA = "Ikosaeder";

	private Scene scene;
	private Kamera cam;
	private ViewPipe vp;

	public World(Device device, int breite, int hoehe) {
		this.device = device;
		this.breite = breite;
		this.hoehe = hoehe;
	}

	public void init() {
		reset();
	}

	public void changeView(int cbOp) {
		switch(cbOp) {
			case Master.CB_UP:
			case Master.CB_DOWN:
			case Master.CB_DREH_L:
			case Master.CB_DREH_R: 
			case Master.CB_KIPP_L:
			case Master.CB_KIPP_R:
				((EasyCam) cam).changeView(cbOp, WINKEL); break;
			case Master.CB_HIN:
			case Master.CB_WEG: ((EasyCam) cam).changeView(cbOp, FAKTOR); break;
			default:
				System.err.println(
					"Error in World::changeView - Wrong ID: " + cbOp); 
		}

		// This redraws even for an unknown op, with the camera unchanged.
		vp.showScene();
	}

	public void reset() {
		changeScene(World.SCENE_ALL);
	}

	public void changeScene(String name) {
		// A fresh scene and camera are made on every call, so any earlier rotation or zoom is
		// discarded, which is how Reset returns to the start view.
		scene = new Scene();
		// The cast to double keeps the aspect ratio fractional: with 420 by 420 it is 1.0, but
		// integer division would turn an aspect like 640/480 into 1.
		cam = new EasyCam((double) breite / hoehe, 90, 12);

		// Only this branch places the camera explicitly, at (0,0,20) looking at the origin with y
		// up; the single-solid scenes keep whatever placement EasyCam starts with.
		if(name.equals(World.SCENE_ALL)) {
			// Four solids sit at the corners (±10, ±10, 0) with the icosahedron at the origin; the
			// tetrahedron and cube also get a uniform scale.
			scene.add(
				new Tetraeder(
					LA4.mult(
						TR4.scale(4, 4, 4),
						TR4.translate(-10, 10, 0))));
			scene.add(new Oktaeder(TR4.translate(10, 10, 0)));
			scene.add(
				new Wuerfel(
					LA4.mult(
						TR4.scale(3, 3, 3),
						TR4.translate(-10, -10,0))));
			scene.add(new Dodekaeder(TR4.translate(10, -10, 0)));
			scene.add(new Ikosaeder());
			cam.place(new Punkt(0, 0, 20), new Punkt(0, 0, 0),
				new Vektor(0,1,0));
		} else if(name.equals(World.SCENE_TETRA)) {
			scene.add(new Tetraeder(TR4.scale(10, 10, 10)));
		} else if(name.equals(World.SCENE_CUBE)) {
			scene.add(new Wuerfel(TR4.scale(6, 6, 6)));
		} else if(name.equals(World.SCENE_OKTA)) {
			scene.add(new Oktaeder(TR4.scale(2, 2, 2)));
		} else if(name.equals(World.SCENE_IKOSA)) {
			scene.add(new Ikosaeder(TR4.scale(2.5, 2.5, 2.5)));
		} else if(name.equals(World.SCENE_DODEKA)) {
			scene.add(new Dodekaeder(TR4.scale(2.5, 2.5, 2.5)));
		} else {
			// An unknown name leaves the scene empty; it is still drawn, giving a blank view.
			System.err.println(
				"World::changeScene: Error - unknown scene: " + name);
		}

		// The pipeline binds the new scene and camera, so it must be rebuilt whenever either of
		// them is replaced.
		vp = new WireVP(scene, cam, device);
		((WireVP) vp).setHideMode(WireVP.BFC_DOTS);

		vp.showScene();
	}
}
