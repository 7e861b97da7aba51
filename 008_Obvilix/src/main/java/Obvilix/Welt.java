/*
 * Holds the device, scene, lighting and camera controller of a world; init stores the controller,
 * then runs initScene, initLicht and reset in that order.
 */
package Obvilix;

public abstract class Welt {

    protected AbCaM caM;
    protected Device device;
    protected Scene scene;
    protected Beleuchtung licht;

    public Welt(Device device) {
        this.device = device;
    }

    public void init(AbCaM caM) {
        this.caM = caM;
        initScene();
        initLicht();
        reset();
    }

    public abstract void initScene();

    public abstract void initLicht();

    public abstract void reset();

    public abstract void viewChanged();

}
