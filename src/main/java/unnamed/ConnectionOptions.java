/*
 * Groups sixteen public mutable option slots, five of type ObjectHolder and eleven of type x52, in
 * one pu0 object that adds no behavior.
 */
package unnamed;

public final class ConnectionOptions implements pu0 {
  public ObjectHolder timeoutA;
  public ObjectHolder timeoutB;
  public x52 optionC;
  public x52 optionD;
  public ObjectHolder timeoutE;
  public x52 optionF;
  public ObjectHolder timeoutG;
  public x52 optionH;
  public ObjectHolder timeoutI;
  public x52 optionJ;
  public x52 optionK;
  public x52 optionL;
  public x52 optionM;
  public x52 optionN;
  public x52 optionO;
  public x52 optionP;
}
