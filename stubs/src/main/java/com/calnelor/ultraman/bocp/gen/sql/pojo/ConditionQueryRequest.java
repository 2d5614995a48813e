// A small replacement of the maker's runtime library, which no registry serves: the body of a
// condition query.
package com.calnelor.ultraman.bocp.gen.sql.pojo;

import java.util.List;

import lombok.Data;

@Data
public class ConditionQueryRequest {

    private List<Condition> conditions;

    @Data
    public static class Condition {

        private String field;

        private String op = "=";

        private Object value;
    }
}
