/*
 * Three lookup tables that turn enum ordinals into case numbers starting at 1, so switches
 * elsewhere can branch on fixed integers. Each array has one slot per constant of its enum, and
 * any constant not listed keeps 0. For example, TAKE_FIRST_FOR_SUBTYPING maps to 2 whatever its
 * ordinal is.
 */
package app.types;

public final class SwitchMappings {
    /**
     * This initializer runs before the static block, which comes later in the class text, so the
     * array exists before the writes below.
     */
    public static final int[] $SwitchMap$app$types$TypeChecker$SupertypesPolicy = new int[TypeChecker.SupertypesPolicy.values().length];
    public static final int[] $SwitchMap$typemodel$TypeVariance;
    public static final int[] $SwitchMap$app$types$TypeChecker$LowerTypePolicy;

    static {
        $SwitchMap$app$types$TypeChecker$SupertypesPolicy[TypeChecker.SupertypesPolicy.FORCE_NOT_SUBTYPE.ordinal()] = 1;
        $SwitchMap$app$types$TypeChecker$SupertypesPolicy[TypeChecker.SupertypesPolicy.TAKE_FIRST_FOR_SUBTYPING.ordinal()] = 2;
        $SwitchMap$app$types$TypeChecker$SupertypesPolicy[TypeChecker.SupertypesPolicy.CHECK_ANY_OF_THEM.ordinal()] = 3;
        $SwitchMap$app$types$TypeChecker$SupertypesPolicy[TypeChecker.SupertypesPolicy.INTERSECT_ARGUMENTS_AND_CHECK_AGAIN.ordinal()] = 4;
        // The other two arrays are each created just before they are filled, all inside the same
        // static block.
        $SwitchMap$typemodel$TypeVariance = new int[typemodel.TypeVariance.values().length];
        $SwitchMap$typemodel$TypeVariance[typemodel.TypeVariance.INV.ordinal()] = 1;
        $SwitchMap$typemodel$TypeVariance[typemodel.TypeVariance.OUT.ordinal()] = 2;
        $SwitchMap$typemodel$TypeVariance[typemodel.TypeVariance.IN.ordinal()] = 3;
        $SwitchMap$app$types$TypeChecker$LowerTypePolicy = new int[TypeChecker.LowerTypePolicy.values().length];
        $SwitchMap$app$types$TypeChecker$LowerTypePolicy[TypeChecker.LowerTypePolicy.CHECK_ONLY_LOWER.ordinal()] = 1;
        $SwitchMap$app$types$TypeChecker$LowerTypePolicy[TypeChecker.LowerTypePolicy.CHECK_SUBTYPE_AND_LOWER.ordinal()] = 2;
        $SwitchMap$app$types$TypeChecker$LowerTypePolicy[TypeChecker.LowerTypePolicy.SKIP_LOWER.ordinal()] = 3;
    }
}
