package com2;

import java.sql.Clob;

/** Whether the given class is a Clob type. */
class ClobTypeCheck implements Mapper2<Class, Boolean> {
    @Override
    public Boolean apply(Class c) {
        return Clob.class.isAssignableFrom(c);
    }
}
