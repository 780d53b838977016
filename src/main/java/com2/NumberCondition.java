/*
 * Decides whether a numeric operand, resolved from the node and value, stands in a chosen relation
 * to a fixed long. BigDecimal, Float and Double operands are compared against a cached copy of the
 * long in their own type, while any other Number is turned into a long first. A null or
 * non-numeric operand never matches.
 */
package com2;

import java.math.BigDecimal;

class NumberCondition extends AbstractMatcher{

    private final long value;
    private final ComparisonOp operator;

    /**
     * Each cache is built on the first operand of its type and reused by later calls.
     */
    private BigDecimal cachedBigDecimal;
    private Float cachedFloat;
    private Double cachedDouble;

    public NumberCondition(String path, boolean caseSensitive, long value, ComparisonOp operator){
        super(path, caseSensitive);
        this.value = value;
        this.operator = operator;
    }

    @Override
    public boolean matches(Context expCtx, Object node, Object opValue, Object val){
        Object operand;
        operand = resolveOperand(expCtx, node, val);

        if(operand == null)
            return false;

        if(!(operand instanceof Number))
            return false;

        if(operand instanceof BigDecimal){
            if(cachedBigDecimal == null)
                cachedBigDecimal = BigDecimal.valueOf(this.value);
            // result is the sign of value compared with the operand, so the cases read reversed:
            // for value 5 and operand 7, result is negative and GT holds because 7 > 5.
            int result = cachedBigDecimal.compareTo((BigDecimal)operand);

            // A null operator makes this switch throw NullPointerException.
            switch(operator){
                case EQ:
                    return result == 0;
                case NE:
                    return result != 0;
                case GT:
                    return 0 > result;
                case GE:
                    return 0 >= result;
                case LT:
                    return 0 < result;
                case LE:
                    return 0 <= result;
                default:
                    return false;
            }

        }

        // Float.compareTo orders NaN above every number, so a NaN operand gives a negative result
        // and satisfies GT, GE and NE.
        if(operand instanceof Float){
            if(cachedFloat == null)
                cachedFloat = (float) this.value;
            int result = cachedFloat.compareTo((Float)operand);

            switch(operator){
                case EQ:
                    return result == 0;
                case NE:
                    return result != 0;
                case GT:
                    return 0 > result;
                case GE:
                    return 0 >= result;
                case LT:
                    return 0 < result;
                case LE:
                    return 0 <= result;
                default:
                    return false;
            }

        }

        if(operand instanceof Double){
            if(cachedDouble == null)
                cachedDouble = (double) this.value;
            int result = cachedDouble.compareTo((Double)operand);

            switch(operator){
                case EQ:
                    return result == 0;
                case NE:
                    return result != 0;
                case GT:
                    return 0 > result;
                case GE:
                    return 0 >= result;
                case LT:
                    return 0 < result;
                case LE:
                    return 0 <= result;
                default:
                    return false;
            }

        }

        // Integer, Long and other Number types are converted by ValueConverter.toLong and compared
        // directly, operand on the left.
        long n = ValueConverter.toLong((Number)operand);

        switch(operator){
            case EQ:
                return n == value;
            case NE:
                return n != value;
            case GT:
                return n > value;
            case GE:
                return n >= value;
            case LT:
                return n < value;
            case LE:
                return n <= value;
        }

        // Reached only when operator matches none of the six cases above.
        return false;
    }
}
