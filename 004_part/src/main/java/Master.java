/*
 * Central callback receiver that turns widget events into actions on the World: view buttons move
 * the camera, the radio switches scenes, Reset restores the default scene and syncs the radio, and
 * Quit exits. It owns the drawing device and the World, both sized 420 by 420, while the drawing
 * field and radio are injected later through setTargets.
 */
import Controls.CB;
import Controls.Ctrl;
import Controls.MalFeld;
import Controls.Radio;

import Obvilix.Device;
import Obvilix.MFDev;

public class Master implements CB, Ctrl {
	
	// Breite der Zeichen-Ebene:
	public static final int WIDTH = 420;
	
	// Hoehe der Zeichen-Ebene:
	public static final int HEIGHT = 420;

	private MalFeld malFeld;
	/**
	 * The device and world are built at construction but the device is only bound to the drawing
	 * field when CB_INIT arrives.
	 */
	private Device device = new MFDev(WIDTH, HEIGHT);
	private World welt = new World(device, WIDTH, HEIGHT);
	private Radio sceneRadio;
	
	// CallBack-Werte:
	public static final int CB_QUIT = -1;
	public static final int CB_INIT = 0;
	public static final int CB_UP = 1;
	public static final int CB_DOWN = 2;
	public static final int CB_DREH_L = 3;
	public static final int CB_DREH_R = 4;
	public static final int CB_KIPP_L = 5;
	public static final int CB_KIPP_R = 6;
	public static final int CB_HIN = 7;
	public static final int CB_WEG = 8;
	public static final int CB_RESET = 9;
	public static final int CB_SCENE = 10;
	public static final int CB_MAUS = 11;

	public Master() {
	}
	
	public void setTargets(MalFeld malFeld, Radio sceneRadio) {
		this.malFeld = malFeld;
		this.sceneRadio = sceneRadio;
	}
	
	/**
	 * Precondition: setTargets has run, otherwise malFeld and sceneRadio are null here. The radio
	 * is set to the All label to match the scene that World.init builds.
	 */
	private void init() {
		device.init(malFeld);
		welt.init();
		sceneRadio.setActiveItem(World.SCENE_ALL);
	}

	public void callback(int op, Object arg1, Object arg2) {
		switch(op) {
			case CB_INIT: init(); break;
			case CB_UP:
			case CB_DOWN:
			case CB_DREH_L:
			case CB_DREH_R:
			case CB_KIPP_L:
			case CB_KIPP_R:
			case CB_HIN:
			case CB_WEG: welt.changeView(op); break;
			case CB_RESET:
				welt.reset();
				sceneRadio.setActiveItem(World.SCENE_ALL);
				break;
			// arg2 carries the chosen radio label, which must equal one of the World.SCENE_ names
			// to select a scene.
			case CB_SCENE: welt.changeScene((String) arg2); break;
			case CB_QUIT: System.exit(0); break;
			// Mouse events from the drawing field are accepted but have no effect.
			case CB_MAUS: break;
			default: System.err.println(
				"Error in Master::callback - Wrong ID: " + op);
		}
	}
}
