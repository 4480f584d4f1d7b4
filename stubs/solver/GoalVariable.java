// Stand-in for ConstraintLayout's SolverVariable (renamed solver.GoalVariable): its strength vector.
package solver;

public class GoalVariable {
    public final float[] strengthVector = new float[9];
}
