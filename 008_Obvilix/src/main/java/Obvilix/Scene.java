/*
 * Holds a scene as a singly linked list of bodies with a model-to-world matrix, which is the
 * identity when none is given.
 */
package Obvilix;

public class Scene {
	public SceneItem head;
	public Matrix MC_WC;

  public Scene() {
    this(null);
  }	

  public Scene(Matrix M) {
  	head = null;
  	if(M == null)
  		MC_WC = new Matrix(1.0);
  	else
  		MC_WC = M;
  }	

  /**
   * Adds the new body at the front of the list, so bodies come out in reverse order of adding.
   */
  public void add(Koerper o) {
    head = new SceneItem(o,head);
  }


}
