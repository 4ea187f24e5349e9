/*
 * Reflection helpers that load classes, construct objects, read and write fields, and find and
 * call methods, turning lookup and access failures into null or false. Construction overloads
 * funnel into getTarget(Class, Object[], Class[]); field access goes through FieldUtils and method
 * calls through MethodUtils, which search a class's declared members, then its public members,
 * then each superclass in turn. Method lookup tries an exact signature first and falls back to a
 * scan comparing names, argument counts and assignable types, with primitive parameters treated as
 * their wrapper classes. Non-public members are made accessible before use.
 */
package com.qualerel.utils;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * 反射工具类
 *
 */
public class ReflectUtils {

    private ReflectUtils() {
    }

    /**
     * Returns null when no class has that name, so each String-based overload below yields null
     * for an unknown class.
     */
    public static Class<?> getClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
        }
        return null;
    }

    /**
     * 反射获取目标类对象
     */
    public static <T> T getTarget(String className) {
        // Passes an empty array as the varargs, so this reaches the no-argument constructor path;
        // any exception along the way yields null.
        try {
            return getTarget(className, new Object[]{});
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 反射获取目标类对象
     */
    public static <T> T getTarget(Class<T> targetClazz) {
        return getTarget(targetClazz, new Object[]{});
    }


    /**
     * 反射获取目标类对象
     */
    public static <T> T getTarget(String className, Object... args) {
        // Unchecked cast: a class of the wrong type fails only where the caller assigns the
        // result.
        Class<T> targetClazz = (Class<T>) getClass(className);
        return getTarget(targetClazz, args);
    }


    /**
     * 反射获取目标类对象
     */
    public static <T> T getTarget(Class<T> targetClazz, Object... args) {

        if (targetClazz == null) {
            return null;
        }

        Class<?>[] argTypes = null;

        // Null or empty args leave argTypes null, which the next overload treats as a request for
        // the no-argument constructor.
        if (args != null && args.length > 0) {
            argTypes = new Class<?>[args.length];

            final int len = args.length;
            for (int i = 0; i < len; ++i) {
                // Constructor lookup is exact, so runtime classes must equal the declared
                // parameter types: an Integer argument does not find a constructor taking int, nor
                // an ArrayList one taking List. A null element throws NullPointerException here.
                argTypes[i] = args[i].getClass();
            }

        }

        return getTarget(targetClazz, args, argTypes);
    }

    /**
     * 反射获取目标类对象
     */
    public static <T> T getTarget(Class<T> targetClazz, Object[] args, Class<?>[] argTypes) {

        if (targetClazz == null) {
            return null;
        }

        if (args == null || args.length == 0) {
            try {
                // Uses the no-argument constructor; a missing or inaccessible one, or an abstract
                // class, yields null.
                return targetClazz.newInstance();
            } catch (Exception ex) {
                return null;
            }
        }

        // With arguments present, missing types or a count mismatch, such as two args and one
        // type, yields null without any lookup.
        if (argTypes == null) {
            return null;
        }

        if (args.length != argTypes.length) {
            return null;
        }

        try {
            // getDeclaredConstructor also finds non-public constructors, but none is made
            // accessible here, so newInstance succeeds only where access rules allow it.
            Constructor<T> con = targetClazz.getDeclaredConstructor(argTypes);
            return con.newInstance(args);
        } catch (Exception ex) {
            return null;
        }

    }

    /**
     * 获取目标对象属性值
     *
     * @param target    目标对象
     * @param fieldName 属性名
     * @return 属性值
     */
    public static <T> T getFieldValue(Object target, String fieldName) {
        if (target == null || fieldName == null) {
            return null;
        }

        // FieldUtils searches the runtime class and then its superclasses, so inherited and
        // private fields are found.
        Field field = FieldUtils.obtainField(target.getClass(), fieldName);
        if (field == null) {
            return null;
        }
        try {
            // The cast is unchecked; a wrong T fails with ClassCastException at the caller's
            // assignment, not here.
            return (T) field.get(target);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    public static boolean setFieldValue(Object target, String fieldName, Object value) {
        if (target == null || fieldName == null) {
            return false;
        }

        Field field = FieldUtils.obtainField(target.getClass(), fieldName);
        if (field == null) {
            return false;
        }
        try {
            // True only when the assignment completes; a value of an incompatible type throws
            // IllegalArgumentException from Field.set, which is not caught.
            field.set(target, value);
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    /**
     * @param className  目标类
     * @param methodName 函数名称
     * @param argTypes   参数类型
     * @param args       参数
     * @return 返回值
     */
    public static <T> T invokeStaticMethod(String className, String methodName,
                                           Class<?>[] argTypes, Object[] args) {
        return invokeStaticMethod(getClass(className), methodName,
                argTypes, args);
    }

    /**
     * @param clazz      目标类
     * @param methodName 函数名称
     * @param argTypes   参数类型
     * @param args       参数
     * @return 返回值
     */
    public static <T> T invokeStaticMethod(Class<?> clazz, String methodName,
                                           Class<?>[] argTypes, Object[] args) {
        if (clazz == null) {
            return null;
        }

        // The receiver passed to invoke is null, so the matched method must be static; an instance
        // method found by name makes Method.invoke throw NullPointerException.
        final Method method = MethodUtils.matchMethod(clazz, methodName,
                argTypes);
        // 调用静态方法
        return method != null ? invoke(method, null, args) : null;
    }

    /**
     * @param obj        目标对象
     * @param methodName 函数名称
     * @return 返回值
     */
    public static <T> T invokeMethod(Object obj, String methodName) {
        if (obj == null) {
            return null;
        }

        // Only a zero-parameter method is looked up, and only by exact signature, without the
        // assignability scan.
        Method method = MethodUtils.obtainMethod(obj.getClass(), methodName);
        return method != null ? invoke(method, obj) : null;
    }

    /**
     * @param obj        目标对象
     * @param methodName 函数名
     * @param args       参数列表
     * @return 返回值
     */
    public static <T> T invokeMethod(Object obj, String methodName,
                                     Object... args) {
        if (obj == null) {
            return null;
        }

        // Resolves to the Object... matchMethod, which derives parameter types from the arguments'
        // runtime classes, so a null argument throws NullPointerException.
        final Method method = MethodUtils.matchMethod(obj.getClass(),
                methodName, args);

        // args is passed on as the whole argument array, not as a single element.
        return method != null ? invoke(method, obj, args) : null;
    }

    /**
     * @param obj        目标对象
     * @param methodName 函数名
     * @param argType    参数类型
     * @param args       参数列表
     */
    public static <T> T invokeMethod(Object obj, String methodName,
                                     Class<?>[] argType, Object[] args) {
        if (obj == null) {
            return null;
        }

        // A Class<?>[] argument selects the Class<?>... overload of matchMethod, so the given
        // types, not the runtime classes of args, decide the match.
        final Method method = MethodUtils.matchMethod(obj.getClass(),
                methodName, argType);

        return method != null ? invoke(method, obj, args) : null;
    }

    public static <T> T invoke(Method method, Object obj, Object... args) {
        try {
            // Opens the Method object for this call and any later call on the same object.
            if (!Modifier.isPublic(method.getModifiers())) {
                method.setAccessible(true);
            }

            // IllegalArgumentException from mismatched arguments is not caught and propagates.
            return (T) method.invoke(obj, args);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // A null result is ambiguous: it also comes from void methods and from methods that return
        // null.
        return null;
    }

    // 先匹配参数个数，再匹配参数类型才能准确。
    private static class MethodUtils {

        private static Method matchMethod(Class<?> clazz, String methodName,
                                          Object... args) {
            Class<?>[] clazzArgs = null;
            if (args != null) {
                clazzArgs = new Class<?>[args.length];
                for (int i = 0; i < args.length; ++i) {
                    // Runtime classes are used; a boxed argument matches a primitive parameter in
                    // matchParameters.
                    clazzArgs[i] = args[i].getClass();
                }
            }
            return matchMethod(clazz, methodName, clazzArgs);
        }

        /**
         * 从Class对象中返回指定函数名和参数类型的Method对象
         *
         * @param clazz      目标类
         * @param methodName 函数名称
         * @param argsMatch  参数类型
         * @return Method对象
         */
        private static Method matchMethod(Class<?> clazz, String methodName,
                                          Class<?>... argsMatch) {
            // Example: for foo(int) and argsMatch {Integer.class}, the exact lookup fails because
            // Integer is not int, and matchMethods then finds foo by comparing int as Integer.
            Method method = obtainMethod(clazz, methodName, argsMatch);
            return method == null ? matchMethods(clazz, methodName, argsMatch)
                    : method;
        }

        private static Method obtainMethod(Class<?> clazz, String methodName,
                                           Class<?>... paramTypes) {
            Method method = null;

            try {
                method = clazz.getDeclaredMethod(methodName, paramTypes);

                if (!Modifier.isPublic(method.getModifiers())) {
                    method.setAccessible(true);
                }
            } catch (NoSuchMethodException e) {
                // Only a class with a superclass gets the fallbacks: getMethod for public methods,
                // inherited ones included, then the same search on the superclass. For Object or
                // an interface the result stays null.
                Class<?> superClazz = clazz.getSuperclass();
                if (superClazz != null) {

                    try {
                        method = clazz.getMethod(methodName, paramTypes);
                    } catch (NoSuchMethodException e1) {
                        method = obtainMethod(superClazz, methodName, paramTypes);
                    }
                }
            }

            return method;
        }

        /**
         * 从Class对象中匹配出指定函数名和参数类型的Method对象
         */
        private static Method matchMethods(Class<?> clazz, String methodName,
                                           Class<?>... argsMatch) {

            Method method = null;
            // getDeclaredMethods returns methods in no particular order, so when several overloads
            // fit, e.g. foo(Object) and foo(CharSequence) for a String argument, which one wins is
            // not fixed.
            final Method[] methods = clazz.getDeclaredMethods();
            for (Method m : methods) {
                if (matchParameters(m, methodName, argsMatch)) {
                    method = m;
                    break;
                }
            }

            if (method == null) {
                Class<?> superClazz = clazz.getSuperclass();
                if (superClazz != null) {
                    // Public methods, inherited and interface ones included, are checked before
                    // recursing into the superclass's declared methods.
                    for (Method m : clazz.getMethods()) {
                        if (matchParameters(m, methodName, argsMatch)) {
                            method = m;
                            break;
                        }
                    }

                    method = method == null ? matchMethods(superClazz,
                            methodName, argsMatch) : method;
                }
            }

            return method;
        }

        private static boolean matchParameters(Method method, String methodName,
                                               Class<?>[] paramTypes) {

            if (method != null && method.getName().equals(methodName)) {
                // Null paramTypes counts as zero arguments, matching only parameterless methods.
                final int len = paramTypes == null ? 0 : paramTypes.length;
                Class<?>[] params = method.getParameterTypes();
                if (params.length != len) {
                    return false;
                }

                for (int i = 0; i < params.length; ++i) {
                    // A declared parameter accepts a subclass argument, so a null entry in
                    // paramTypes would throw here. A primitive parameter is compared as its
                    // wrapper class (an int[1]'s element boxes to Integer).
                    Class<?> param = params[i].isPrimitive()
                            ? Array.get(Array.newInstance(params[i], 1), 0).getClass() : params[i];
                    // No widening is applied: an Integer argument does not match a long parameter,
                    // since Long is not assignable from Integer; a primitive class in paramTypes
                    // never matches here, because the boxed param cannot accept it.
                    if (!param.isAssignableFrom(paramTypes[i])) {
                        return false;
                    }
                }

                return true;
            }

            return false;
        }

    }

    private static class FieldUtils {

        /**
         * Mirrors MethodUtils.obtainMethod: declared field, then public fields via getField, then
         * the superclass; non-public fields are made accessible.
         */
        private static Field obtainField(Class<?> clazz, String fieldName) {
            Field field = null;

            try {
                field = clazz.getDeclaredField(fieldName);

                if (!Modifier.isPublic(field.getModifiers())) {
                    field.setAccessible(true);
                }
            } catch (NoSuchFieldException e) {
                Class<?> superClazz = clazz.getSuperclass();
                if (superClazz != null) {
                    try {
                        // getField also sees public fields declared in interfaces, such as
                        // constants.
                        field = clazz.getField(fieldName);
                    } catch (NoSuchFieldException e1) {
                        field = obtainField(superClazz, fieldName);
                    }
                }
            }

            return field;
        }
    }
}
