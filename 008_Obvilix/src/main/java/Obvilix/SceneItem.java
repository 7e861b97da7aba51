/*
 * One node of the scene list, linking a body to the next node.
 */
package Obvilix;

public class SceneItem {
	public Koerper object;
	public SceneItem next;

  public SceneItem(Koerper o, SceneItem s) {
  	object = o;
  	next = s;
  }	


}
