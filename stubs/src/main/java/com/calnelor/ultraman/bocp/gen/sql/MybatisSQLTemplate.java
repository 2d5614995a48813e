// A small replacement of the maker's runtime library, which no registry serves: builds the SQL of
// a condition query, with every value as a bind parameter.
package com.calnelor.ultraman.bocp.gen.sql;

import com.calnelor.ultraman.bocp.gen.sql.pojo.ConditionQueryRequest;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class MybatisSQLTemplate {

    private static final Set<String> OPS = Set.of("=", "<>", "<", "<=", ">", ">=", "LIKE");

    /**
     * MyBatis hands the mapper's map in; a field must be a plain column name and op a known
     * operator, or the condition is refused before any SQL is run.
     */
    public String querys(Map<String, Object> params) {
        ConditionQueryRequest request = (ConditionQueryRequest) params.get("request");
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(params.get("tableName"));
        List<ConditionQueryRequest.Condition> conditions = request.getConditions();
        for (int i = 0; conditions != null && i < conditions.size(); i++) {
            ConditionQueryRequest.Condition condition = conditions.get(i);
            if (!Objects.toString(condition.getField(), "").matches("[A-Za-z_][A-Za-z0-9_]*")
                    || !OPS.contains(condition.getOp())) {
                throw new IllegalArgumentException("Refused condition: " + condition.getField() + " " + condition.getOp());
            }
            sql.append(i == 0 ? " WHERE " : " AND ").append(condition.getField()).append(' ').append(condition.getOp())
                    .append(" #{request.conditions[").append(i).append("].value}");
        }
        return sql.toString();
    }
}
