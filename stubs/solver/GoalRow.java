// Stand-in for ConstraintLayout's PriorityGoalRow (renamed solver.GoalRow).
package solver;

public class GoalRow {
}
